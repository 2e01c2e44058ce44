package com.google.android.gms.ads;

import android.content.Context;

import ads.TestDeviceConfiguration;

/** Stand-in for the Google Mobile Ads SDK's entry point: it starts nothing remote. */
public final class MobileAds {
    public static TestDeviceConfiguration configuration;
    public static boolean initialized;

    public interface InitListener {
        void onInitialized(String status);
    }

    public static String a() {
        return "stand-in 1.0";
    }

    public static void b(Context context, InitListener listener) {
        // Answers at once with a fixed status; real initialization reports asynchronously.
        initialized = true;
        listener.onInitialized("READY");
    }

    public static void d(TestDeviceConfiguration requestConfiguration) {
        configuration = requestConfiguration;
    }
}
