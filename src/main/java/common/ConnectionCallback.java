/*
 * Keeps only the screen. A response code of 0 counts as connected and is logged under the screen's
 * logTag; any other code shows the response's debug message as a toast, and nothing is retried
 * here.
 */
package common;

import android.util.Log;
import android.widget.Toast;

import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.BillingSetupListener;

/**
 * Setup result of the subscription screen's connection; a failed setup shows a short toast.
 */
public final class ConnectionCallback implements BillingSetupListener {
    public final SubscriptionVision vision;

    public ConnectionCallback(SubscriptionVision vision, BillingConnection connection, int kind, boolean retried) {
        this.vision = vision;
    }

    @Override
    public void onSetupFinished(BillingResponse result) {
        if (result.responseCode == 0) {
            Log.d(vision.logTag, "Billing connected");
        } else {
            Toast.makeText(vision, result.debugMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
