package billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/** Stand-in for Play Billing's purchases listener, which also hears the owned purchases. */
public interface PurchasesListener {
    void onPurchasesUpdated(BillingResponse result, List<Purchase> purchases);
}
