/*
 * Continuation for MiscMathKt.ensureBluetoothSupported: each resume stores the incoming value in
 * result, sets the top bit of label, and calls that function again with this object.
 */
package app.coroutines3;

import app.coroutines.Continuation;

import app.coroutines2.InterceptedContinuation;

import app.util.MiscMathKt;

public final class SuspendContinuation extends InterceptedContinuation
{
	public int label;
	public Object result;

	public SuspendContinuation (Continuation continuation)
	{
		super(continuation);
	}

	@Override
	public final Object invokeSuspend (Object result)
	{
		this.result = result;
		// Flag the continuation as resumed before re-entering the suspend function
		this.label |= 0x80000000;
		return MiscMathKt.ensureBluetoothSupported(this);
	}
}
