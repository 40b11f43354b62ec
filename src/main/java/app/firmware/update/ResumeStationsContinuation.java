package app.firmware.update;

import java.util.Iterator;

import Cb.c_2;

import app.bluetooth.l0_2;

public final class ResumeStationsContinuation extends c_2 {
    /**
     * The device and both iterators are kept here so a nested loop can continue where it
     * suspended.
     */
    public l0_2 device;
    public Iterator iterator;
    public Iterator nestedIterator;
    public Object result;
    public int label;
    public final FirmwareUpdateRepository this$0;

    public ResumeStationsContinuation(FirmwareUpdateRepository repository, c_2 interceptedContinuation) {
        super(interceptedContinuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label marks a resumed call before fetchStations runs again with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return FirmwareUpdateRepository.fetchStations(this.this$0, this);
    }
}
