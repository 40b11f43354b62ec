/*
 * Continuation for the view model's suspending deleteAccount call that stores the resumed value
 * and calls back into deleteAccount.
 */
package app.deleteaccount;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeleteAccountContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DeleteAccountViewModel viewModel;

    public DeleteAccountContinuation(DeleteAccountViewModel deleteAccountViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored first so deleteAccount can read the resumed value from this object when it is
        // re-entered.
        this.result = result;
        // The sign bit marks this continuation as resumed before re-entering the state machine.
        this.label |= Integer.MIN_VALUE;
        // Re-enters the static deleteAccount with the same view model and this continuation, and
        // returns whatever it returns.
        return DeleteAccountViewModel.deleteAccount(this.viewModel, this);
    }
}
