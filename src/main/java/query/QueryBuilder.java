/*
 * Two roles share one class. setProductList and build store and return the list exactly as given.
 * onProductDetailsResponse casts owner to SubscriptionPurchaseListener to reach its screen, then
 * starts the purchase flow for the first product in the response.
 */
package query;

import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingConnection;
import billing.BillingResponse;
import callbacks.SubscriptionPurchaseListener;

import com.google.android.gms.common.internal.n_2;

import java.util.List;

/**
 * Built with (int, boolean), the product query builder. Built with (owner, 13), the monthly
 * product's listener, which launches its purchase flow.
 */
public final class QueryBuilder implements BillingConnection.ProductDetailsListener {
    public Object owner;
    public List<n_2> productList;

    public QueryBuilder(int kind, boolean flag) {
    }

    public QueryBuilder(Object owner, int kind) {
        this.owner = owner;
    }

    public void setProductList(List<n_2> productList) {
        this.productList = productList;
    }

    public List<n_2> build() {
        return productList;
    }

    @Override
    public void onProductDetailsResponse(BillingResponse result, List<n_2> products) {
        // owner must be a SubscriptionPurchaseListener, or this cast throws.
        SubscriptionVision vision = ((SubscriptionPurchaseListener) owner).vision;
        vision.billingConnection.launchBillingFlow(vision, products.get(0));
    }
}
