package sk.valretix.tssmonitoring.model.UserInfo;

import x6.c_2;

/**
 * Enumeration type for holding information about log level
 */
public enum LogLevel {
    /**
     * User stores these in a Set, so repeated levels in the response collapse to one.
     */
    @c_2("crash")
    CRASH,
    @c_2("error")
    ERROR,
    @c_2("channel")
    CHANNEL,
    @c_2("service")
    SERVICE,
    @c_2("debug")
    DEBUG
}
