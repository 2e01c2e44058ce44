/*
 * Once billing setup succeeds with response code 0, queries the details of the hcc_weekly
 * subscription through the screen's billing connection. The result is passed to a ConsentHelper
 * that wraps this listener. Setup results with any other code are ignored. showPurchaseConfirmed
 * shows a short confirmation toast on the screen.
 */
package callbacks;

import android.widget.Toast;

import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingResponse;
import billing.BillingSetupListener;
import collections.ListFactory;
import helpers.ConsentHelper;
import query.QueryBuilder;

public final class SubscriptionConfirmListener implements BillingSetupListener {
    public final SubscriptionVision vision;

    public SubscriptionConfirmListener(SubscriptionVision subscriptionVision) {
        this.vision = subscriptionVision;
    }

    @Override // billing.BillingSetupListener
    public void onSetupFinished(BillingResponse result) {
        if (result.responseCode == 0) {
            QueryBuilder queryBuilder = new QueryBuilder(15, false);
            // The product entry carries the product id and the type 'subs'; its a() result becomes
            // the only element of the product list.
            com.google.android.gms.common.internal.n_2 product = new com.google.android.gms.common.internal.n_2();
            product.a = "hcc_weekly";
            product.b = "subs";
            queryBuilder.setProductList(ListFactory.listOf(product.a()));
            this.vision.billingConnection.queryProductDetails(queryBuilder.build(), new ConsentHelper(this, 19));
        }
    }

    public void showPurchaseConfirmed() {
        Toast.makeText(this.vision, "Compra confirmada", Toast.LENGTH_SHORT).show();
    }
}
