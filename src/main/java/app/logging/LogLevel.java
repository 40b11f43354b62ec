/*
 * Five log levels in declared order: DEBUG, INFO, WARNING, ERROR, NONE.
 */
package app.logging;

import Db.a_2;
import Db.b_2;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    NONE;

    private static final a_2 ENTRIES = new b_2(values());
}
