/*
 * Runs blocks and queries against a database object and works on value pairs packed into a Long,
 * with x in the high 32 bits and y in the low 32. performInTransaction and queryCursor both call
 * db.a() then db.b() before any other work.
 */
package app.util

import O4.N4_2
import O4.w_2
import Yb.z_2
import android.database.Cursor
import androidx.work.impl.WorkDatabase_Impl
import kotlin.coroutines.coroutineContext
import o2.A_2
import o2.F_2
import u2.c_2
import u2.d_2
import u2.g_2
import y2.a_2

/**
 * Every path that does not throw returns db.a.m; the coroutine-context check runs only when db.o()
 * is true.
 */
suspend fun getTransactionContext(db: A_2): Ab.k_2 {
    if (db.o()) {
        // A transaction element already present in the calling context is rejected.
        val transactionDispatcher = coroutineContext[F_2.m]
        if (transactionDispatcher != null) {
            throw ClassCastException()
        }
        return db.a.m
    }
    return db.a.m
}

fun performInTransaction(
    db: A_2,
    isWriteTransaction: Boolean,
    useSuspendingDispatcher: Boolean,
    block: Lb.c_2,
): Any? {
    db.a()
    db.b()
    return N4_2.c(c_2(null, block, db, useSuspendingDispatcher, isWriteTransaction))
}

/**
 * The block goes through db.v only when db.o(), db.s() and db.p() all hold; otherwise it is
 * wrapped in d_2 and run via z_2.H on the context fetched first.
 */
suspend fun executeTransaction(
    db: WorkDatabase_Impl,
    isWriteTransaction: Boolean,
    block: Ba.f_2,
): Any? {
    if (db.o() && db.s() && db.p()) {
        return db.v(isWriteTransaction, g_2(null, block, db, isWriteTransaction))
    } else {
        val context = getTransactionContext(db)
        val suspendingBlock = d_2(null, block, db, isWriteTransaction)
        return z_2.H(context, suspendingBlock)
    }
}

// Adds a packed pair of ints to a packed pair of floats.
fun addFloatPair(packedFloats1: Long, packedFloats2: Long): Long {
    // The second pair's half is read as a plain Int, not as float bits: x = 1.5f plus 2 gives
    // 3.5f.
    val x = java.lang.Float.intBitsToFloat((packedFloats1 shr 32).toInt()) + (packedFloats2 shr 32).toInt()
    val y = java.lang.Float.intBitsToFloat((packedFloats1 and 4294967295L).toInt()) + (packedFloats2 and 4294967295L).toInt()
    // Masking y's bits stops a negative y from sign-extending over x in the high half.
    return java.lang.Float.floatToRawIntBits(x).toLong() shl 32 or (java.lang.Float.floatToRawIntBits(y).toLong() and 4294967295L)
}

/**
 * The Cursor is returned open, so closing it is left to the caller.
 */
fun queryCursor(db: A_2, query: z2.e_2): Cursor {
    db.a()
    db.b()
    return db.j().k0().C(query)
}

/**
 * Math.round returns Ints, so the result holds integers rather than float bits: (2.5f, -2.5f)
 * packs to 3 and -2.
 */
fun roundFloatPair(packedFloats: Long): Long {
    val x = Math.round(java.lang.Float.intBitsToFloat((packedFloats shr 32).toInt()))
    val y = Math.round(java.lang.Float.intBitsToFloat((packedFloats and 4294967295L).toInt()))
    return x.toLong() shl 32 or (y.toLong() and 4294967295L)
}

fun dropFtsSyncTriggers(connection: a_2) {
    val triggerNames = mutableListOf<String>()
    // All names are read and the statement closed before any DROP runs, so sqlite_master is not
    // changed while it is being read.
    connection.m0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { statement ->
        while (statement.g0()) {
            triggerNames.add(statement.o(0))
        }
    }
    for (name in triggerNames) {
        if (name.startsWith("room_fts_content_sync_")) {
            w_2.b(connection, "DROP TRIGGER IF EXISTS $name")
        }
    }
}
