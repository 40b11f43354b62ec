/*
 * Suspend block that clears a state flow and then reports success to a callback. create copies the
 * captured flow and callback into a fresh instance for each run, and invoke runs that instance
 * straight away, since the body never suspends.
 */
package app.firmware.update;

import arrow.core.Either;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class EmitSuccessLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableStateFlow $this_flow;
    public final Function1 $callback;

    public EmitSuccessLambda(MutableStateFlow flowCollector, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$this_flow = flowCollector;
        this.$callback = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitSuccessLambda(this.$this_flow, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmitSuccessLambda lambda = (EmitSuccessLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so Unit is returned directly.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the block was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(obj);
        // The flow is reset to null before the callback runs, so it is already cleared when
        // success is reported.
        this.$this_flow.setValue(null);
        Unit unit = Unit.INSTANCE;
        // Success is signalled as Either.Right carrying Unit.
        this.$callback.invoke(new Either.Right(unit));
        return unit;
    }
}
