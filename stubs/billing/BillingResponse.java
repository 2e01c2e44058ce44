package billing;

/** Stand-in for Play Billing's result: 0 OK, 1 cancelled, 7 already owned. */
public final class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
