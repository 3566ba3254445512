/*
 * Checks two logging paths. BaseLogger is log4j-based, so the first test captures its output
 * through a temporary WriterAppender. CommonLogger and PerfLogger are simple-log based, so the
 * second test reads their output back from files under target/logs in GBK. In the first test the
 * appender is attached and the level opened before logging, then the appender is detached before
 * the comparison. The second test expects the lines to be in the files as soon as the logging
 * calls return.
 */
package com.newland.bi.util.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.newland.bi.util.config.Config;

import java.io.File;
import java.io.StringWriter;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Level;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.grlea.log.SimpleLogger;
import org.junit.Test;

/**
 * 日志: BaseLogger(log4j, 含自定义级别), CommonLogger 与 PerfLogger(simple-log)
 */
public class LoggerTest {

    @Test
    public void baseLoggerWritesEveryLevel() {
        // The cast to BaseLogger is what makes the custom lethal() call available.
        BaseLogger log = (BaseLogger) BaseLogger.getLogger(LoggerTest.class);
        StringWriter out = new StringWriter();
        // The layout "%p %m%n" prints only the level name and the message, so log.warn("w") yields
        // "WARN w" followed by a line separator.
        WriterAppender appender = new WriterAppender(new PatternLayout("%p %m%n"), out);
        log.addAppender(appender);
        // Level ALL stops TRACE and the custom LETHAL level from being filtered out on this shared
        // logger.
        log.setLevel(Level.ALL);
        try {
            log.trace("t");
            log.debug("d");
            log.info("i");
            log.warn("w");
            log.error("e");
            log.fatal("f");
            log.lethal("l");
        } finally {
            // Detaching in finally keeps the appender off the shared logger even if a logging call
            // throws.
            log.removeAppender(appender);
        }
        // Carriage returns are stripped so the comparison also holds where %n is "\r\n".
        assertEquals("TRACE t\nDEBUG d\nINFO i\nWARN w\nERROR e\nFATAL f\nLETHAL l\n", out.toString().replace("\r", ""));
        // This only checks that MyLoggerTest's main completes without throwing.
        MyLoggerTest.main(new String[0]);
    }

    @Test
    public void simpleLogLoggersWriteTheirFiles() throws Exception {
        SimpleLogger common = CommonLogger.getLogger(LoggerTest.class);
        common.info("通用日志");
        ((CommonLogger) common).trace("细节");
        // The nanoTime suffix makes the text unique to this run, so the regex cannot match an
        // entry left in the file by an earlier run.
        String failure = "导出报表失败 " + System.nanoTime();
        ((CommonLogger) common).error(failure, new Exception("boom"));
        PerfLogger perf = (PerfLogger) PerfLogger.getLogger();
        perf.perf("步骤完成");
        String commonLog = FileUtils.readFileToString(new File("target/logs/common.log"), "GBK");
        assertTrue(commonLog.contains("通用日志"));
        // (?s) lets .* cross newlines, so the stack trace line may follow the message on a later
        // line.
        assertTrue(commonLog.matches("(?s).*" + failure + ".*java.lang.Exception: boom.*"));
        String perfLog = FileUtils.readFileToString(new File("target/logs/perf.log"), "GBK");
        // Perf lines are expected as "cur time : ", then digits, then the message.
        assertTrue(perfLog.matches("(?s).*cur time : \\d+ 步骤完成.*"));
        assertTrue(Config.getConfigInstance().getDefaultPerfConfig().isDefaultPerf());
    }
}
