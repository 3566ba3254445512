/*
 * Gets this class's logger twice, casts each result to BaseLogger and writes trace and debug
 * lines; a cast failure is printed.
 */
package com.newland.bi.util.logger;

public class MyLoggerTest {

    public static void main(String[] args) {

        try {
            BaseLogger c = (BaseLogger)BaseLogger.getLogger(MyLoggerTest.class);
            c.trace("Hello");
            c.debug("Hello.....");
            BaseLogger c1 = (BaseLogger)BaseLogger.getLogger(MyLoggerTest.class);
            c1.trace("hi..");
            c1.debug("test");            
        }
        catch (ClassCastException e){
            e.printStackTrace();
        }

    }
}
