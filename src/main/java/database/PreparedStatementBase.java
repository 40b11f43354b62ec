/*
 * Base for statements that wrap a SQLite statement handle together with its SQL text and a closed
 * flag that callers check before each use.
 */
package database;

import app.util.SqlErrors;

import sql.Statement;

import sqlite.SqliteStatement;

public abstract class PreparedStatementBase implements Statement {

    public final SqliteStatement handle;

    public final String sql;

    public boolean closed;

    public PreparedStatementBase(SqliteStatement statement, String str) {
        this.handle = statement;
        this.sql = str;
    }

    /**
     * Returns quietly while the statement is open. Once closed is set, it reports code 21 through
     * SqlErrors.fail, and throw null marks that path as never returning normally.
     */
    public final void checkNotClosed() {
        String str;
        if (!this.closed) {
            return;
        }
        str = "statement is closed";
        SqlErrors.fail(21, str);
        throw null;
    }
}
