/*
 * Kind 0 posts a new instance of itself with kind 1 through runOnUiThread, so the banner load
 * always runs on the main thread, where views must be changed.
 */
package callbacks;

import app.elradex.cultochrist.vision.view.ListBaseVision;
import banner.BannerLoader;

import com.google.android.gms.ads.MobileAds;

/**
 * Kind 0 initializes the ads SDK and then posts kind 1; any other kind loads the banner.
 */
public final class AdsInitRunnable implements Runnable {
    public final int kind;
    public final ListBaseVision vision;

    public AdsInitRunnable(ListBaseVision vision, int kind) {
        this.kind = kind;
        this.vision = vision;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            MobileAds.b(vision, new InitializationListener(1));
            vision.runOnUiThread(new AdsInitRunnable(vision, 1));
        } else {
            // The ad unit comes from the screen's bannerStringId resource, and the banner goes
            // into its bannerContainer.
            BannerLoader.loadBanner(vision, vision.getString(vision.bannerStringId), vision.bannerContainer);
        }
    }
}
