/*
 * Gives log4j a new BaseLogger for each logger name it creates.
 */
package com.newland.bi.util.logger;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggerFactory;

public class BaseLoggerFactory implements LoggerFactory {
    public Logger makeNewLoggerInstance(String name) {
        return new BaseLogger(name);
    }
}
