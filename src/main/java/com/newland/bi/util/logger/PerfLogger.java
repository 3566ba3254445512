/*
 * A Simple Log logger that puts the current time in milliseconds in front of its messages. Each
 * getLogger call reads simplelog-perf.properties, found relative to this class, into a new
 * SimpleLog and returns a new PerfLogger. On failure it prints the stack trace and returns null.
 * getInstance and the Class and no-argument overloads all go through getLogger(String). perf and
 * fatal both write at fatal level; entry and exit write at their own levels.
 */
package com.newland.bi.util.logger;

import com.newland.bi.util.common.Path;

import java.io.Serializable;
import java.net.URL;

import org.grlea.log.SimpleLog;
import org.grlea.log.SimpleLogger;

public class PerfLogger extends SimpleLogger implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * This is the class's own name, so Class.forName in the constructor can load it.
     */
    private static String DEFAULT_LOGGER_NAME = "com.newland.bi.util.logger.PerfLogger";
    private static final String LOG_CONFIG_FILE = "../../../../../resources/config/simplelog-perf.properties";
    
    
    public PerfLogger(SimpleLog logCfg, String name) throws Exception{
        // Requires name to be a loadable class.
        super(logCfg, Class.forName(name));
    }
    /**
     * constructor
     * @param clazz
     */
    public PerfLogger(Class clazz) {
        super(clazz);
    }
    
    
    public static SimpleLogger getInstance(String name) {
        return getLogger(name);
    }    
    public static SimpleLogger getLogger(String name){
        SimpleLogger log = null;
        SimpleLog logCfg = null;
        try {
            // Every call reads the properties file again and builds a separate SimpleLog, so two
            // loggers for the same name do not share configuration objects.
            URL sUrl = Path.getUrlRelateClass(LOG_CONFIG_FILE, PerfLogger.class);
            logCfg = new SimpleLog(sUrl);
            log = new PerfLogger(logCfg, name);
        }catch(Exception e){
            e.printStackTrace();
        }
        return log;
    }
    /**
     * Goes through the class name, so the constructor looks the class up again with Class.forName.
     */
    public static SimpleLogger getLogger(Class clazz){
        return PerfLogger.getLogger(clazz.getName());
    }
    public static SimpleLogger getLogger() {
        return PerfLogger.getLogger(DEFAULT_LOGGER_NAME);
    }
    
    
    
    /**
     * Example: for message "load", when currentTimeMillis returns 12345, the text written is "cur
     * time : 12345 load". fatal writes the same text at the same level.
     */
    public void perf(Object message) {
        StringBuffer sb = new StringBuffer();
        long curTime = System.currentTimeMillis();
        sb.append("cur time : ").append(curTime).append(" ").append(message.toString());
        super.fatal(sb.toString());
    }
    public void fatal(Object message) {
        StringBuffer sb = new StringBuffer();
        long curTime = System.currentTimeMillis();
        sb.append("cur time : ").append(curTime).append(" ").append(message.toString());
        super.fatal(sb.toString());
    }
    public void entry(Object message) {
        StringBuffer sb = new StringBuffer();
        long curTime = System.currentTimeMillis();
        sb.append("cur time : ").append(curTime).append(" ").append(message.toString());
        super.entry(sb.toString());
    }
    public void exit(Object message) {
        StringBuffer sb = new StringBuffer();
        long curTime = System.currentTimeMillis();
        sb.append("cur time : ").append(curTime).append(" ").append(message.toString());
        super.exit(sb.toString());
    }
    
}
