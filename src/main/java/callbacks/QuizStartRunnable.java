package callbacks;

import ads.AdLoadRequest;
import app.elradex.cultochrist.vision.view.QuizVision;
import banner.BannerLoader;
import common.ParamsHolder;
import interstitial.LifecycleHelper;

import com.google.android.gms.ads.MobileAds;

/**
 * Kind 0 initializes the ads SDK and then posts kind 1. Any other kind loads the banner and then
 * the interstitial.
 */
public final class QuizStartRunnable implements Runnable {
    public final int kind;
    public final QuizVision view;

    public QuizStartRunnable(QuizVision view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        QuizVision quizVision = this.view;
        switch (this.kind) {
            case 0:
                // Initializes the ads SDK, then loads the banner and interstitial on the UI thread.
                MobileAds.b(quizVision, new InitializationListener(4));
                quizVision.runOnUiThread(new QuizStartRunnable(quizVision, 1));
                return;
            default:
                // Both loads use bannerContainer and the activity, so this branch must run on the
                // UI thread.
                BannerLoader.loadBanner(quizVision, quizVision.getString(quizVision.titleStringId), quizVision.bannerContainer);
                ParamsHolder params = new ParamsHolder(28);
                LifecycleHelper.load(quizVision, quizVision.getString(quizVision.interstitialStringId), new AdLoadRequest(params), new InterstitialLoadCallback(quizVision, 2));
                return;
        }
    }
}
