/*
 * Runs for three seconds, ticking each second with nothing done on a tick. onFinish then runs
 * SplashClickListener of the same kind with a null view, so that action must work without one.
 */
package callbacks;

import android.os.CountDownTimer;

import app.elradex.cultochrist.vision.view.SplashHarpaVision;

/**
 * The splash's timer: when it runs out it does what the splash button of its kind does.
 */
public final class SplashTimer extends CountDownTimer {
    public final int kind;
    public final SplashHarpaVision vision;

    public SplashTimer(SplashHarpaVision splashHarpaVision, int kind) {
        super(3000, 1000);
        this.kind = kind;
        this.vision = splashHarpaVision;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        new SplashClickListener(vision, kind).onClick(null);
    }
}
