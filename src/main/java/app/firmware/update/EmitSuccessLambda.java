package app.firmware.update;

public final class EmitSuccessLambda extends Cb.j_2 implements Lb.e_2 {
    public final Yb.u0_2 $this_flow;
    public final Lb.c_2 $callback;

    public EmitSuccessLambda(Yb.u0_2 flowCollector, Lb.c_2 function1, Ab.e_2 continuation) {
        super(2, continuation);
        this.$this_flow = flowCollector;
        this.$callback = function1;
    }

    @Override
    public final Ab.e_2 create(Object obj, Ab.e_2 continuation) {
        return new EmitSuccessLambda(this.$this_flow, this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh copy runs each time, and its invokeSuspend result is dropped, so invoke always
        // answers Unit.
        EmitSuccessLambda lambda = (EmitSuccessLambda) create((Yb.v_2) obj, (Ab.e_2) obj2);
        wb.s_2 unit = wb.s_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        G4.a_2.e(obj);
        // The null goes to the flow collector first, so the callback runs only after this call
        // returns.
        this.$this_flow.h(null);
        wb.s_2 unit = wb.s_2.a;
        this.$callback.invoke(new b3.b_2(unit));
        return unit;
    }
}
