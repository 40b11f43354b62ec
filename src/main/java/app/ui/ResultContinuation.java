/*
 * Coroutine continuation that stores the resumed value and sets the sign bit of label. It then
 * calls ResultProvider.requestResult again, passing false and itself.
 */
package app.ui;

import app.coroutines2.InterceptedContinuation;

public final class ResultContinuation extends InterceptedContinuation {
    public Object result;
    public final ResultProvider owner;
    public int label;

    public ResultContinuation(final ResultProvider owner, InterceptedContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestResult(false, this);
    }
}
