package com.android.billingclient.api;

/** Stand-in for Play Billing's purchase. */
public final class Purchase {
    public static final int PURCHASED = 1;
    public final String productId;
    /**
     * Starts purchased, unlike Play's JSON-parsed state.
     */
    public int purchaseState = PURCHASED;
    public boolean acknowledged;

    public Purchase(String productId) {
        this.productId = productId;
    }
}
