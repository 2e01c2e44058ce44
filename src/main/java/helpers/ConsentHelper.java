/*
 * The owner decides where the screen comes from: kind 18 casts it to SubscriptionVision, and every
 * other kind casts it to SubscriptionConfirmListener and takes its vision. In a restore, a
 * successful setup leads to queryPurchases with this same object, whose onPurchasesUpdated then
 * acknowledges and records each owned subscription through handlePurchase.
 */
package helpers;

import android.widget.Toast;

import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.BillingSetupListener;
import billing.PurchasesListener;
import callbacks.SubscriptionConfirmListener;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.n_2;

import java.util.List;

/**
 * Subscription listeners. Kind 18 (owner: the screen) restores: once set up it queries the owned
 * subscriptions and hands each to handlePurchase. Kind 19 (owner: the weekly setup listener) hears
 * the weekly product and launches its purchase flow.
 */
public final class ConsentHelper implements BillingSetupListener, PurchasesListener, BillingConnection.ProductDetailsListener {
    public final Object owner;
    public final int kind;

    public ConsentHelper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public SubscriptionVision vision() {
        return kind == 18 ? (SubscriptionVision) owner : ((SubscriptionConfirmListener) owner).vision;
    }

    @Override
    public void onSetupFinished(BillingResponse result) {
        // Any code other than 0 ends the restore silently.
        if (result.responseCode == 0) {
            vision().billingConnection.queryPurchases(this);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResponse result, List<Purchase> purchases) {
        // The toast covers the case where nothing is owned; the loop below then does nothing.
        if (purchases.isEmpty()) {
            Toast.makeText(vision(), "Nenhuma assinatura encontrada", Toast.LENGTH_SHORT).show();
        }
        for (Purchase purchase : purchases) {
            SubscriptionVision.handlePurchase(vision(), purchase);
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResponse result, List<n_2> products) {
        // The first product in the response is the one bought.
        vision().billingConnection.launchBillingFlow(vision(), products.get(0));
    }
}
