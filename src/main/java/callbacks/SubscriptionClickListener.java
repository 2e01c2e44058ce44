/*
 * Click handler for the subscription screen, where kind picks the action. Kind 0 builds a
 * BillingConnection, stores it on the screen and starts it. Every other kind reads
 * vision.billingConnection, so that field has to be set, as kind 0 does, before those buttons are
 * clicked. Each non-zero kind starts the connection with a different listener.
 */
package callbacks;

import android.view.View;

import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingConnection;
import billingconfig.BillingOption;
import common.ConnectionCallback;
import helpers.ConsentHelper;

public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionVision vision;

    public SubscriptionClickListener(SubscriptionVision subscriptionVision, int kind) {
        this.kind = kind;
        this.vision = subscriptionVision;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Builds the billing connection and starts it.
                androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(vision);
                // The builder is given a BillingOption and a SubscriptionPurchaseListener for this
                // screen before a() produces the connection.
                builder.a = new BillingOption(18);
                builder.c = new SubscriptionPurchaseListener(vision);
                BillingConnection connection = builder.a();
                vision.billingConnection = connection;
                // The connection is stored on the screen first, so the ConnectionCallback receives
                // the stored reference.
                connection.startConnection(new ConnectionCallback(vision, vision.billingConnection, 10, false));
                return;
            case 1:
                // Kind 1 hands setup to SubscriptionConfirmListener, which queries the weekly
                // product; kind 2 hands it to SubscriptionPurchaseListener, which queries the
                // monthly one.
                vision.billingConnection.startConnection(new SubscriptionConfirmListener(vision));
                return;
            case 2:
                vision.billingConnection.startConnection(new SubscriptionPurchaseListener(vision));
                return;
            default:
                vision.billingConnection.startConnection(new ConsentHelper(vision, 18));
                return;
        }
    }
}
