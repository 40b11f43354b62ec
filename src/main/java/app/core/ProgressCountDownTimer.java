/*
 * A five-second countdown that ticks every 50 ms. Each tick reports the elapsed share as a whole
 * percentage to onProgress, and the end calls onFinished.
 */
package app.core;

import android.os.CountDownTimer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final Function1 onProgress;
    public final Function0 onFinished;

    public ProgressCountDownTimer(Function1 onProgress,
                                  Function0 onFinished) {
        super(5000, 50);
        this.onProgress = onProgress;
        this.onFinished = onFinished;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates: 2500 ms remaining gives (2500 * 100) / 5000 = 50, and 4999
        // ms remaining gives 0.
        int progress = (int) (((5000L - millisUntilFinished) * 100) / 5000L);
        Timber.d("Timer progress: " + progress);
        this.onProgress.invoke(progress);
    }

    @Override
    public final void onFinish() {
        this.onFinished.invoke();
    }
}
