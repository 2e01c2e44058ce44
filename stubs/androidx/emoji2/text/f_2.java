package androidx.emoji2.text;

import android.content.Context;

import billing.BillingConnection;
import billing.PurchasesListener;
import billingconfig.BillingOption;

/** Stand-in for Play Billing's client builder: {@code a} is the pending-purchases option, {@code c} the purchases listener. */
public final class f_2 {
    public final Context context;
    public BillingOption a;
    public PurchasesListener c;

    public f_2(Context context) {
        this.context = context;
    }

    public BillingConnection a() {
        return new BillingConnection(c);
    }
}
