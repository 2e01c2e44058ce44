package com.google.android.gms.common.internal;

/** Stand-in for Play Billing's product of a query: {@code a} its id, {@code b} its type. */
public final class n_2 {
    public String a;
    public String b;

    public n_2 a() {
        return this;
    }
}
