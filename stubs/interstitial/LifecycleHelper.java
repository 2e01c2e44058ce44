package interstitial;

import android.app.Activity;
import android.app.AlertDialog;

import ads.AdLoadRequest;

/** Stand-in for the ads SDK's interstitial ad: a plain dialog that can be closed. */
public final class LifecycleHelper {
    public final String unitId;

    public interface LoadCallback {
        void onAdLoaded(LifecycleHelper ad);

        void onAdFailedToLoad(String message);
    }

    public LifecycleHelper(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Answers synchronously, where the Mobile Ads SDK loads interstitials asynchronously over the
     * network.
     */
    public static void load(Activity activity, String unitId, AdLoadRequest request, LoadCallback callback) {
        if (unitId.isEmpty()) {
            callback.onAdFailedToLoad("no ad unit");
        } else {
            callback.onAdLoaded(new LifecycleHelper(unitId));
        }
    }

    public void show(Activity activity) {
        new AlertDialog.Builder(activity).setTitle("Anúncio").setMessage(unitId).setPositiveButton("Fechar", null).show();
    }
}
