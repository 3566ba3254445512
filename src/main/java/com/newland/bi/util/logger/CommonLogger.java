/*
 * Wraps an org.grlea.log SimpleLogger. Each getLogger call, static or instance, builds a fresh
 * SimpleLog from simplelog-config.properties, found relative to BaseLogger, and returns a new
 * CommonLogger bound to it. If anything fails, it prints the error and returns null. The message
 * methods call toString on their argument and forward to the matching SimpleLogger method, with
 * trace going to ludicrous and lethal going to verbose.
 */
package com.newland.bi.util.logger;

import com.newland.bi.util.common.Path;

import java.io.Serializable;
import java.net.URL;

import org.grlea.log.SimpleLog;
import org.grlea.log.SimpleLogger;

public class CommonLogger extends SimpleLogger implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Resolved through Path against BaseLogger; the five ".." segments equal the depth of
	 * BaseLogger's package com.newland.bi.util.logger.
	 */
	private static final String LOG_CONFIG_FILE = "../../../../../resources/config/simplelog-config.properties";
    
    
    /**
     * name must be a loadable class name; otherwise Class.forName throws, and getLogger catches it
     * and returns null.
     */
    public CommonLogger(SimpleLog logCfg, String name) throws Exception{
        super(logCfg, Class.forName(name));
    }
    /**
     * constructor
     * @param name
     * @throws Exception
     */
    public CommonLogger(String name) throws Exception{
        super(Class.forName(name));
    }
    /**
     * constructor
     * @param logCfg
     * @param clazz
     */
    public CommonLogger(SimpleLog logCfg, Class clazz) {
        super(logCfg, clazz);
    }
    /**
     * constructor
     * @param clazz
     */
    public CommonLogger(Class clazz) {
        super(clazz);
    }
    
    /**
     * This is an instance method, so a CommonLogger must already exist to call it. It returns null
     * after printing the error when the config or the class name cannot be loaded, so callers must
     * check the result.
     */
    public SimpleLogger getLogger(String name){
        SimpleLogger log = null;
        SimpleLog logCfg = null;
        try {
            URL sUrl = Path.getUrlRelateClass(LOG_CONFIG_FILE, BaseLogger.class);
            logCfg = new SimpleLog(sUrl);
            log = new CommonLogger(logCfg, name);
        }catch(Exception e){
            System.out.println("BaseLogger getLogger异常，new BaseLogger时错误");
            e.printStackTrace();
        }
        return log;
    }
    public static SimpleLogger getLogger(Class clazz){
        SimpleLogger log = null;
        SimpleLog logCfg = null;
        try{
            URL sUrl = Path.getUrlRelateClass(LOG_CONFIG_FILE, BaseLogger.class);
            logCfg = new SimpleLog(sUrl);
            log = new CommonLogger(logCfg, clazz);
        }catch(Exception e){
            System.out.println("BaseLogger getLogger异常，new BaseLogger时错误");
            e.printStackTrace();
        }
        return log;
    }
    
    
    /**
     * A null message throws NullPointerException from toString here and in each of the other
     * forwarding methods.
     */
    public void debug(Object message) {
        super.debug(message.toString()); 
    }

    public void info(Object message) {
        super.info(message.toString());
    }

    public void warn(Object message) {
        super.warn(message.toString());
    }

    public void error(Object message) {
        super.error(message.toString());
    }

    public void fatal(Object message) {
        super.fatal(message.toString());
    }

    public void trace(Object message) {
        super.ludicrous(message.toString());
    }

    public void lethal(Object message) {
        super.verbose(message.toString());
    }
    public void entry(Object message) {
        super.entry(message.toString());
    }
    public void exit(Object message) {
        super.exit(message.toString());
    }
    /**
     * Logs the text and then the exception as two separate calls.
     */
    public void error(String message,Exception throwable){
    	super.error(message);
    	super.errorException(throwable);
    }    
    
}
