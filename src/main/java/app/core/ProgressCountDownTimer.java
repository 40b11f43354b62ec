package app.core;

import android.os.CountDownTimer;

public final class ProgressCountDownTimer extends CountDownTimer {
    public final Lb.c_2 onProgress;
    public final Lb.a_2 onFinished;

    public ProgressCountDownTimer(Lb.c_2 onProgress,
                                  Lb.a_2 onFinished) {
        super(5000, 50);
        this.onProgress = onProgress;
        this.onFinished = onFinished;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Multiplying before dividing keeps precision, e.g. 3750 ms left gives (1250 * 100) / 5000
        // = 25.
        int progress = (int) (((5000L - millisUntilFinished) * 100) / 5000L);
        ad.c_2.a.a("Timer progress: " + progress);
        this.onProgress.invoke(progress);
    }

    @Override
    public final void onFinish() {
        this.onFinished.invoke();
    }
}
