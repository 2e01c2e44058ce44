/*
 * Shows the interstitial the moment loading ends, with no further check. A failed load is only
 * logged, so the quiz goes on without an ad.
 */
package callbacks;

import android.util.Log;

import app.elradex.cultochrist.vision.view.QuizVision;
import interstitial.LifecycleHelper;

/**
 * The quiz's interstitial load callback: shows the ad once it is loaded and logs a failed load.
 */
public final class InterstitialLoadCallback implements LifecycleHelper.LoadCallback {
    public final int kind;
    public final QuizVision vision;

    public InterstitialLoadCallback(QuizVision quizVision, int kind) {
        this.kind = kind;
        this.vision = quizVision;
    }

    @Override
    public void onAdLoaded(LifecycleHelper ad) {
        // The quiz screen is passed as the activity the ad shows over.
        ad.show(vision);
    }

    @Override
    public void onAdFailedToLoad(String message) {
        Log.e("SplashBibleHarpaVision", "Interstitial failed to load: " + message);
    }
}
