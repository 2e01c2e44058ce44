package callbacks;

import app.elradex.cultochrist.vision.view.SplashHarpaVision;
import banner.BannerLoader;

import com.google.android.gms.ads.MobileAds;

/**
 * Kind 0 initializes the ads SDK and then posts kind 1; any other kind loads the banner.
 */
public final class SplashStartRunnable implements Runnable {
    public final int kind;
    public final SplashHarpaVision view;

    public SplashStartRunnable(SplashHarpaVision view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SplashHarpaVision splashHarpaVision = this.view;
        switch (this.kind) {
            case 0:
                // Initializes the ads SDK, then loads the banner on the UI thread.
                MobileAds.b(splashHarpaVision, new InitializationListener(5));
                // The banner goes into bannerContainer, a view, so its load is posted to the UI
                // thread.
                splashHarpaVision.runOnUiThread(new SplashStartRunnable(splashHarpaVision, 1));
                return;
            default:
                BannerLoader.loadBanner(splashHarpaVision, splashHarpaVision.getString(splashHarpaVision.titleStringId), splashHarpaVision.bannerContainer);
                return;
        }
    }
}
