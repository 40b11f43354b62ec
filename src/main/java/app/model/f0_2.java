/*
 * Suspend lambda that checks a b0_2 command: invoke copies the argument into a new instance
 * through create, and invokeSuspend returns true unless the stored command is START.
 */
package app.model;

public final class f0_2 extends Cb.j_2 implements Lb.e_2 {
    public Object m;

    public f0_2(int arity, Ab.e_2 continuation) {
        super(arity, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((f0_2) create((b0_2) obj, (Ab.e_2) obj2)).invokeSuspend(wb.s_2.a);
    }

    public final Object invokeSuspend(Object obj) {
        G4.a_2.e(obj);
        // STOP and STOP_AND_RESET_REPLAY_CACHE both give true, START gives false; a null m also
        // gives true, since it is not START.
        if ((b0_2) m != b0_2.START) {
            return true;
        }
        return false;
    }

    @Override
    public final Ab.e_2 create(Object obj, Ab.e_2 continuation) {
        f0_2 commandChangeCheck = new f0_2(2, continuation);
        commandChangeCheck.m = obj;
        return commandChangeCheck;
    }
}
