package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import ads.FailureListener;
import consentform.FormDismissedListener;

/**
 * Stand-in for the consent SDK's consent information: the update always succeeds, the consent form
 * has no UI and records consent, and privacy options are required, as for a user in the EEA.
 */
public final class zzj {
    public boolean consented;

    /**
     * Succeeds at once and never fails, where the UMP SDK fetches the status over the network.
     */
    public void requestConsentInfoUpdate(Activity activity, Runnable onUpdated, FailureListener onFailure) {
        onUpdated.run();
    }

    public void loadAndShowConsentFormIfRequired(Activity activity, FormDismissedListener listener) {
        consented = true;
        listener.onFormDismissed(null);
    }

    public void showPrivacyOptionsForm(Activity activity, FormDismissedListener listener) {
        listener.onFormDismissed(null);
    }

    public boolean isPrivacyOptionsRequired() {
        return true;
    }

    public boolean canRequestAds() {
        return consented;
    }
}
