package callbacks;

import android.view.View;

import app.elradex.cultochrist.vision.view.SubscriptionVision;
import billing.BillingConnection;
import billingconfig.BillingOption;
import common.ConnectionCallback;
import helpers.ConsentHelper;

/**
 * Subscription screen buttons. Kind 0 builds and starts a billing connection. The other kinds
 * restart the existing connection with their own setup listener.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
    public final int kind;
    public final SubscriptionVision view;

    public SubscriptionClickListener(SubscriptionVision subscriptionVision, int i) {
        this.kind = i;
        this.view = subscriptionVision;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SubscriptionVision subscriptionVision = this.view;
        switch (this.kind) {
            case 0:
                // Builds the billing connection and starts it.
                androidx.emoji2.text.f_2 builder = new androidx.emoji2.text.f_2(subscriptionVision);
                builder.a = new BillingOption(18);
                builder.c = new SubscriptionPurchaseListener(subscriptionVision);
                BillingConnection connection = builder.a();
                // Stored before startConnection, because the callback below reads this field and
                // must receive the same instance.
                subscriptionVision.billingConnection = connection;
                connection.startConnection(new ConnectionCallback(subscriptionVision, subscriptionVision.billingConnection, 10, false));
                return;
            case 1:
                // Kinds 1, 2 and the default reuse billingConnection as set by kind 0 and only
                // differ in the listener that receives the setup result.
                subscriptionVision.billingConnection.startConnection(new SubscriptionConfirmListener(subscriptionVision));
                return;
            case 2:
                subscriptionVision.billingConnection.startConnection(new SubscriptionPurchaseListener(subscriptionVision));
                return;
            default:
                subscriptionVision.billingConnection.startConnection(new ConsentHelper(subscriptionVision, 18));
                return;
        }
    }
}
