package billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.common.internal.n_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Play Billing's client. Setup succeeds, each requested product is found, and a
 * purchase answers unpaid (code 1): only a test's own call sets answerPaid or adds to owned.
 */
public final class BillingConnection {
    public final PurchasesListener listener;
    public final List<Purchase> owned = new ArrayList<>();
    public boolean answerPaid;

    public interface ProductDetailsListener {
        void onProductDetailsResponse(BillingResponse result, List<n_2> products);
    }

    public BillingConnection(PurchasesListener listener) {
        this.listener = listener;
    }

    /**
     * Setup reports OK at once, on the calling thread, where Play Billing binds to the Play Store
     * service and reports setup asynchronously.
     */
    public void startConnection(BillingSetupListener setupListener) {
        setupListener.onSetupFinished(new BillingResponse(0, ""));
    }

    public void queryProductDetails(List<n_2> products, ProductDetailsListener detailsListener) {
        detailsListener.onProductDetailsResponse(new BillingResponse(0, ""), products);
    }

    public void launchBillingFlow(Activity activity, n_2 product) {
        for (Purchase purchase : owned) {
            if (purchase.productId.equals(product.a)) {
                listener.onPurchasesUpdated(new BillingResponse(7, "Item already owned"), new ArrayList<>(owned));
                return;
            }
        }
        if (!answerPaid) {
            listener.onPurchasesUpdated(new BillingResponse(1, "User canceled"), null);
            return;
        }
        Purchase purchase = new Purchase(product.a);
        owned.add(purchase);
        listener.onPurchasesUpdated(new BillingResponse(0, ""), List.of(purchase));
    }

    public void queryPurchases(PurchasesListener purchasesListener) {
        purchasesListener.onPurchasesUpdated(new BillingResponse(0, ""), new ArrayList<>(owned));
    }

    /**
     * Only sets the flag, where Play Billing sends the acknowledgement to Google Play and answers
     * through a listener.
     */
    public void acknowledgePurchase(Purchase purchase) {
        purchase.acknowledged = true;
    }
}
