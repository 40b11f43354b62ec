/*
 * Holds the suspended state of UserSource.updateUser, keeping a User and a pending ApiResult
 * across the pause; resuming stores the delivered value and calls updateUser again.
 */
package app.britelio.domain;

import com.britelio.data.models.User;
import app.coroutines2.InterceptedContinuation;
import results.ApiResult;

public final class UserUpdateContinuation extends InterceptedContinuation {
    public ApiResult pendingUpdate;
    public Object result;
    public final UserSource source;
    public int resultFlags;
    public User user;

    public UserUpdateContinuation(UserSource userSource, InterceptedContinuation interceptedContinuation) {
        super(interceptedContinuation);
        this.source = userSource;
    }

    @Override // app.coroutines2.InterceptedContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit, e.g. 3 becomes 0x80000003, a negative int.
        this.resultFlags |= 0x80000000;
        return this.source.updateUser(this);
    }
}
