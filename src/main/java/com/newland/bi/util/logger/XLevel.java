/*
 * Adds two log4j levels just outside the standard range, TRACE one below DEBUG and LETHAL one
 * above FATAL, so they filter in the normal threshold order; they map to syslog debug (7) and
 * emergency (0).
 */
package com.newland.bi.util.logger;

import org.apache.log4j.Level;

/**
 * 自定义日志级别：TRACE 低于 DEBUG，LETHAL 高于 FATAL
 */
public class XLevel extends Level {

    private static final long serialVersionUID = 1L;

    public static final int TRACE_INT = Level.DEBUG_INT - 1;

    public static final int LETHAL_INT = Level.FATAL_INT + 1;

    public static final XLevel TRACE = new XLevel(TRACE_INT, "TRACE", 7);

    public static final XLevel LETHAL = new XLevel(LETHAL_INT, "LETHAL", 0);

    protected XLevel(int level, String levelStr, int syslogEquivalent) {
        super(level, levelStr, syslogEquivalent);
    }
}
