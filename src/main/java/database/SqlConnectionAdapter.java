/*
 * Adapts a SQLite connection kept in a holder object to the Connection interface. Each block runs
 * with a ScreenInfo wrapper around the connection's handle.
 */
package database;

import java.io.IOException;

import app.coroutines2.InterceptedContinuation;

import com.google.android.material.datepicker.m_2;

import functions.DefinitionFunction;

import dbapi.Connection;

import sqlite.SqliteConnection;

public final class SqlConnectionAdapter implements Connection {
    public final m_2 connectionHolder;

    public SqlConnectionAdapter(m_2 holder) {
        this.connectionHolder = holder;
    }

    @Override
    public final Object useConnection(boolean readOnly, DefinitionFunction block, InterceptedContinuation interceptedContinuation) {
        // Every call hands out the same held connection, whatever readOnly is set to.
        SqliteConnection connection = (SqliteConnection) this.connectionHolder.n_3;
        // getClass() throws a NullPointerException here, before the block runs, if the holder has
        // no connection.
        connection.getClass();
        return block.invoke(new ScreenInfo(new EventName(connection.getHandle())), interceptedContinuation);
    }

    @Override
    public final void close() throws IOException {
        ((SqliteConnection) this.connectionHolder.n_3).close();
    }
}
