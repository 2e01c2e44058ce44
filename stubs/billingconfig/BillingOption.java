package billingconfig;

/** Stand-in for Play Billing's pending-purchases option. */
public final class BillingOption {
    public final int kind;

    public BillingOption(int kind) {
        this.kind = kind;
    }
}
