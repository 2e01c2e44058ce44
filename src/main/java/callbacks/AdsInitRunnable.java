package callbacks;

import app.elradex.cultochrist.vision.view.ListBaseVision;
import banner.BannerLoader;

import com.google.android.gms.ads.MobileAds;

/**
 * Kind 0 initializes the ads SDK and then posts kind 1; any other kind loads the banner.
 */
public final class AdsInitRunnable implements Runnable {
    public final int kind;
    public final ListBaseVision view;

    public AdsInitRunnable(ListBaseVision view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            MobileAds.b(view, new InitializationListener(1));
            view.runOnUiThread(new AdsInitRunnable(view, 1));
        } else {
            BannerLoader.loadBanner(view, view.getString(view.titleStringId), view.bannerContainer);
        }
    }
}
