/*
 * Provides a log4j Logger subclass and makes log4j create it for names requested through this
 * class. Loading the class reads resources/config/log.properties from the classpath into log4j and
 * then creates the BaseLoggerFactory. The static getters pass that factory to Logger.getLogger, so
 * new names produce BaseLogger instances. Messages are logged with this class's name as the caller
 * boundary, and trace and lethal log at levels taken from XLevel.
 */
package com.newland.bi.util.logger;

import java.net.URL;

import org.apache.log4j.Category;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

public class BaseLogger extends Logger {

    /**
     * Passed to log4j as the calling class name so that location info skips this wrapper and
     * points at the code that called debug, info and the rest.
     */
    static String FQCN = BaseLogger.class.getName() + ".";
    static String DEFAULT_LOGGER_NAME = "com.newland.bi";
    //log properties file
    private static final String LOG_CONFIG_FILE = "resources/config/log.properties";
    private static BaseLoggerFactory myFactory = null;

    static {
        // configure log4j from the properties file on the classpath
        try {
            // A throwaway instance is made only to reach the class loader, and it prints its
            // construction banner. Any exception during configuration is printed and class loading
            // continues.
            BaseLogger obj = new BaseLogger("init");
            ClassLoader cl = obj.getClass().getClassLoader();
            URL sUrl = cl.getResource(LOG_CONFIG_FILE);
            System.out.println("--- URL:" + sUrl + "---");
            PropertyConfigurator.configure(sUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Runs after the try block, so the factory exists even when configuration failed.
        myFactory = new BaseLoggerFactory();
    }

    public BaseLogger(String name) {
        super(name);
        System.out.println("========= new BI Logger(" + name + ") =========");
    }

    /**
     * Repeats the configuration step of the static block so that edits to the properties file can
     * be applied while running; the factory is left unchanged.
     */
    public static void refreshPropertyConfig() {
        // reload log4j configuration from the properties file on the classpath
        try {
            BaseLogger obj = new BaseLogger("init");
            ClassLoader cl = obj.getClass().getClassLoader();
            URL sUrl = cl.getResource(LOG_CONFIG_FILE);
            System.out.println("---URL:" + sUrl + "---");
            PropertyConfigurator.configure(sUrl);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    public static Category getInstance(String name) {
        // log4j returns an already registered logger of that name as it is, so the factory only
        // applies to names not yet created. A name first requested through plain Logger.getLogger
        // stays a plain Logger.
        return Logger.getLogger(name, myFactory);
    }

    public static Logger getLogger(String name) {
        // make sure we get a BaseLogger type.
        return Logger.getLogger(name, myFactory);
    }

    public static Logger getLogger(Class clazz) {
        return BaseLogger.getLogger(clazz.getName());
    }

    public static Logger getLogger() {
        return BaseLogger.getLogger(DEFAULT_LOGGER_NAME);
    }

    public void debug(Object message) {
        // debug, info and trace test their level before calling log; warn, error, fatal and lethal
        // call log directly.
        if (super.isDebugEnabled())
            super.log(FQCN, Level.DEBUG, message, null);
    }

    public void info(Object message) {
        if (super.isInfoEnabled())
            super.log(FQCN, Level.INFO, message, null);
    }

    public void warn(Object message) {
        super.log(FQCN, Level.WARN, message, null);
    }

    public void error(Object message) {
        super.log(FQCN, Level.ERROR, message, null);
    }

    public void fatal(Object message) {
        super.log(FQCN, Level.FATAL, message, null);
    }

    public void trace(Object message) {
        if (super.isTraceEnabled())
            super.log(FQCN, XLevel.TRACE, message, null);
    }

    public void lethal(Object message) {
        super.log(FQCN, XLevel.LETHAL, message, null);
    }

}
