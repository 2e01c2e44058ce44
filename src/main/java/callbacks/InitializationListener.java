/*
 * Logs the status string with its kind at debug level; onInitialized has no other effect.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.ads.MobileAds;

/**
 * Logs the ads SDK's start-up status; the kind tells which screen started it.
 */
public final class InitializationListener implements MobileAds.InitListener {
    public final int kind;

    public InitializationListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitialized(String status) {
        Log.d("SplashBibleHarpaVision", "Ads initialized (" + kind + "): " + status);
    }
}
