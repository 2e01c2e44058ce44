package billing;

/** Stand-in for Play Billing's setup listener. */
public interface BillingSetupListener {
    void onSetupFinished(BillingResponse result);
}
