package com.google.android.ump;

/** Stand-in for the consent SDK's (UMP) consent information. */
public interface ConsentInformation {
    boolean canRequestAds();
}
