/*
 * Runs the quiz screen's ad start-up in two steps chosen by kind. Kind 0 calls MobileAds.b with an
 * InitializationListener and posts a kind-1 instance to the UI thread. Any other kind loads the
 * banner and then requests an interstitial for the quiz screen.
 */
package callbacks;

import ads.AdLoadRequest;
import app.elradex.cultochrist.vision.view.QuizVision;
import banner.BannerLoader;
import common.ParamsHolder;
import interstitial.LifecycleHelper;

import com.google.android.gms.ads.MobileAds;

public final class QuizStartRunnable implements Runnable {
    public final int kind;
    public final QuizVision vision;

    public QuizStartRunnable(QuizVision vision, int kind) {
        this.kind = kind;
        this.vision = vision;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Initializes the ads SDK, then loads the banner and interstitial on the UI thread.
                MobileAds.b(vision, new InitializationListener(4));
                vision.runOnUiThread(new QuizStartRunnable(vision, 1));
                return;
            default:
                BannerLoader.loadBanner(vision, vision.getString(vision.bannerStringId), vision.bannerContainer);
                ParamsHolder params = new ParamsHolder(28);
                // The interstitial request is built from a fresh ParamsHolder, and an
                // InterstitialLoadCallback bound to this screen receives the load result.
                LifecycleHelper.load(vision, vision.getString(vision.interstitialStringId), new AdLoadRequest(params), new InterstitialLoadCallback(vision, 2));
                return;
        }
    }
}
