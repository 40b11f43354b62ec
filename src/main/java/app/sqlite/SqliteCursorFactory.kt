/*
 * Creates cursors for SQLite queries: each call wraps the compiled query in l_2 and hands that
 * wrapper to sourceQuery.v. It then returns an ordinary SQLiteCursor built from the driver, the
 * edit table and the original query.
 */
package app.sqlite

import A2.l_2
import Lb.g_2
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import z2.e_2

class SqliteCursorFactory(@JvmField val sourceQuery: e_2) : g_2 {
  override fun b(
    db: Any?,
    masterQuery: Any?,
    editTable: Any?,
    query: Any?,
  ): Any {
    db as SQLiteDatabase?
    val driver = masterQuery as SQLiteCursorDriver?
    val table = editTable as String?
    val sqliteQuery = query as SQLiteQuery?
    val tracedQuery = l_2(sqliteQuery!!)
    // The wrapped query works on the compiled program before the cursor is created
    sourceQuery.v(tracedQuery)
    return SQLiteCursor(driver, table, sqliteQuery)
  }
}
