/*
 * Continuation holding the suspended state of DeviceDetailsFlowCollector.emit. result and label
 * record where emit stopped, and invokeSuspend stores the resumed value and calls emit again with
 * itself.
 */
package app.devicedetails;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;


    public final  DeviceDetailsFlowCollector owner;
    public int label;
    public FlowCollector flow;


    public ResultContinuation(DeviceDetailsFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this as a resumption, while the lower bits keep the state.
        this.label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
