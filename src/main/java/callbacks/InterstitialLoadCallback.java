package callbacks;

import android.util.Log;

import app.elradex.cultochrist.vision.view.QuizVision;
import interstitial.LifecycleHelper;

/**
 * The quiz's interstitial load callback: shows the ad once it is loaded and logs a failed load.
 */
public final class InterstitialLoadCallback implements LifecycleHelper.LoadCallback {
    public final int kind;
    public final QuizVision view;

    public InterstitialLoadCallback(QuizVision quizVision, int i) {
        this.kind = i;
        this.view = quizVision;
    }

    @Override
    public void onAdLoaded(LifecycleHelper ad) {
        ad.show(view);
    }

    @Override
    public void onAdFailedToLoad(String message) {
        Log.e("SplashBibleHarpaVision", "Interstitial failed to load: " + message);
    }
}
