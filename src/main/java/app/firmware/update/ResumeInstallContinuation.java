package app.firmware.update;

public final class ResumeInstallContinuation extends Cb.c_2 {
    public Lb.c_2 callback;
    public Object result;
    public int label;
    public final FirmwareUpdateRepository this$0;

    public ResumeInstallContinuation(FirmwareUpdateRepository repository, Cb.c_2 interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumed call before installFirmware runs again with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.installFirmware(null, this);
    }
}
