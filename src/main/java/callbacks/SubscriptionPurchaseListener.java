/*
 * Handles both billing setup and purchase updates for the subscription screen. A successful setup
 * queries the hcc_mountly subscription through the screen's billing connection. A purchase update
 * branches on the response code. Code 0 with a list passes each purchase to
 * SubscriptionVision.handlePurchase. Code 7 processes the owned purchases and goes to the list
 * screen. Every other case shows a short toast.
 */
package callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import app.elradex.cultochrist.vision.view.ListBaseVision;
import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingResponse;
import billing.BillingSetupListener;
import billing.PurchasesListener;
import collections.ListFactory;
import query.QueryBuilder;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

public final class SubscriptionPurchaseListener implements BillingSetupListener, PurchasesListener {
    public final SubscriptionVision vision;

    public SubscriptionPurchaseListener(SubscriptionVision subscriptionVision) {
        this.vision = subscriptionVision;
    }

    @Override // billing.PurchasesListener
    public void onPurchasesUpdated(BillingResponse result, List list) {
        int code = result.responseCode;
        // Code 0 with a null list matches none of the later codes, so it reaches the final else
        // and shows the debug message toast.
        if (code == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                SubscriptionVision.handlePurchase(vision, (Purchase) it.next());
            }
        } else if (code == 1) {
            Toast.makeText(vision, "Compra cancelada", Toast.LENGTH_SHORT).show();
        } else if (code != 7) {
            if (code == 3) {
                Toast.makeText(vision, "BILLING_UNAVAILABLE", Toast.LENGTH_SHORT).show();
            } else if (code == 6) {
                Toast.makeText(vision, "ERROR", Toast.LENGTH_SHORT).show();
            } else if (code == 5) {
                Toast.makeText(vision, "DEVELOPER_ERROR", Toast.LENGTH_SHORT).show();
            } else if (code == 8) {
                Toast.makeText(vision, "ITEM_NOT_OWNED", Toast.LENGTH_SHORT).show();
            } else if (code == 4) {
                Toast.makeText(vision, "ITEM_UNAVAILABLE", Toast.LENGTH_SHORT).show();
            } else if (code == -2) {
                Toast.makeText(vision, "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();
            } else if (code == 12) {
                Toast.makeText(vision, "FEATURE_NOT_SUPPORTED", Toast.LENGTH_SHORT).show();
            } else if (code == -1) {
                Toast.makeText(vision, "SERVICE_DISCONNECTED", Toast.LENGTH_SHORT).show();
            } else if (code == 2) {
                Toast.makeText(vision, "SERVICE_UNAVAILABLE", Toast.LENGTH_SHORT).show();
            } else {
                // Unlisted codes show the debug message prefixed by a space; for example, code 9
                // shows ' ' followed by result.debugMessage.
                Toast.makeText(vision, " " + result.debugMessage, Toast.LENGTH_SHORT).show();
            }
        } else {
            // Item already owned: process the owned purchases and return to the list.
            try {
                // A null list makes iterator() throw, and the empty catch absorbs it, so the
                // toast, preference write and navigation below still run. If handlePurchase throws
                // partway, the purchases after it are left unprocessed.
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    Purchase purchase = (Purchase) it2.next();
                    Log.e(vision.logTag, purchase.toString());
                    SubscriptionVision.handlePurchase(vision, purchase);
                }
            } catch (Exception unused) {
            }
            Toast.makeText(vision, "Você já possui o item", Toast.LENGTH_SHORT).show();
            // Writes the ads_removed key in the private 'Preferences' file; apply() saves it
            // asynchronously.
            SharedPreferences.Editor edit = vision.getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit();
            edit.putBoolean("ads_removed", false);
            edit.apply();
            // Starting ListBaseVision and then finishing removes the subscription screen from the
            // back stack.
            vision.startActivity(new Intent(vision, ListBaseVision.class));
            vision.finish();
        }
    }

    @Override // billing.BillingSetupListener
    public void onSetupFinished(BillingResponse result) {
        if (result.responseCode == 0) {
            QueryBuilder queryBuilder = new QueryBuilder(15, false);
            com.google.android.gms.common.internal.n_2 product = new com.google.android.gms.common.internal.n_2();
            // The product id is hcc_mountly with type 'subs'; a non-zero setup code skips this
            // query entirely.
            product.a = "hcc_mountly";
            product.b = "subs";
            queryBuilder.setProductList(ListFactory.listOf(product.a()));
            // The product details result goes to a QueryBuilder constructed with this listener.
            this.vision.billingConnection.queryProductDetails(queryBuilder.build(), new QueryBuilder(this, 13));
        }
    }
}
