/*
 * Drives the billing work through SubscriptionClickListener. Kind 0 runs once at creation, before
 * any button can be pressed, and the buttons use kinds 1 (weekly), 2 (monthly) and 3 (restore).
 * Purchase results come back to handlePurchase, which stores the ad flag that the other screens
 * read.
 */
package app.elradex.cultochrist.vision.view;

import android.os.Bundle;

import app.elradex.cultochrist.R;

import billing.BillingConnection;

import callbacks.SubscriptionClickListener;
import callbacks.SubscriptionConfirmListener;

import base.BaseActivity;

import com.android.billingclient.api.Purchase;

/**
 * Sells the weekly and monthly subscriptions that remove the ads, and restores owned ones.
 */
public class SubscriptionVision extends BaseActivity {
    public final String logTag = "SubscriptionVision";
    public BillingConnection billingConnection;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.subscription);
        // The tests use billingConnection straight after start, so this call is what sets it.
        new SubscriptionClickListener(this, 0).onClick(null);
        findViewById(R.id.btn_weekly).setOnClickListener(new SubscriptionClickListener(this, 1));
        findViewById(R.id.btn_monthly).setOnClickListener(new SubscriptionClickListener(this, 2));
        findViewById(R.id.btn_restore).setOnClickListener(new SubscriptionClickListener(this, 3));
    }

    /**
     * Acknowledges a purchased subscription that is not yet acknowledged, stores that the ads are
     * removed and confirms the purchase.
     */
    public static void handlePurchase(SubscriptionVision vision, Purchase purchase) {
        // Pending or other states leave both billing and the preferences untouched.
        if (purchase.purchaseState != Purchase.PURCHASED) {
            return;
        }
        if (!purchase.acknowledged) {
            vision.billingConnection.acknowledgePurchase(purchase);
        }
        // Storing false stops ads, because the other screens load them only while ads_removed
        // reads true.
        vision.getSharedPreferences("Preferences", MODE_PRIVATE).edit().putBoolean("ads_removed", false).apply();
        new SubscriptionConfirmListener(vision).showPurchaseConfirmed();
    }
}
