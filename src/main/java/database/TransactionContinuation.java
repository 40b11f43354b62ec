/*
 * Keeps the suspended state of ScreenInfo.runTransaction between resumptions: the owning
 * ScreenInfo, the transaction scope, a statement, the step label and the last resumed value.
 */
package database;

import app.coroutines2.InterceptedContinuation;

import sqlite.SqliteStatement;

public final class TransactionContinuation extends InterceptedContinuation {

    public final ScreenInfo owner;

    public ScreenInfo transactionScope;

    public SqliteStatement statementTransactionId;
    public int label;
    public Object result;

    public TransactionContinuation(ScreenInfo screenInfo, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.owner = screenInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resumption, as in the usual Kotlin
        // coroutine state-machine pattern; runTransaction is then re-entered with this frame, and
        // the saved fields carry the state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.runTransaction(null, null, this);
    }
}
