/*
 * Two-step ad start-up for the splash screen, selected by kind. Kind 0 calls MobileAds.b with an
 * InitializationListener, then schedules a kind-1 instance with runOnUiThread. Any other kind
 * loads the banner into the splash screen's banner container.
 */
package callbacks;

import app.elradex.cultochrist.vision.view.SplashHarpaVision;
import banner.BannerLoader;

import com.google.android.gms.ads.MobileAds;

public final class SplashStartRunnable implements Runnable {
    public final int kind;
    public final SplashHarpaVision vision;

    public SplashStartRunnable(SplashHarpaVision vision, int kind) {
        this.kind = kind;
        this.vision = vision;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // Initializes the ads SDK, then loads the banner on the UI thread.
                MobileAds.b(vision, new InitializationListener(5));
                vision.runOnUiThread(new SplashStartRunnable(vision, 1));
                return;
            default:
                BannerLoader.loadBanner(vision, vision.getString(vision.bannerStringId), vision.bannerContainer);
                return;
        }
    }
}
