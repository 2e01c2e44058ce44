/*
 * Keeps one instance per context: getInstance reuses the stored helper while callers pass the same
 * context, and builds a new one, with fresh consent information, when the context differs. Screens
 * that pass getApplicationContext therefore share the consent gathered at launch. requestConsent
 * chains the update and the form; the other two methods only delegate.
 */
package consent;

import android.app.Activity;
import android.content.Context;

import ads.FailureListener;
import com.google.android.gms.internal.consent_sdk.zzj;
import consentform.FormDismissedListener;

/**
 * Gathers the user's ad consent through the consent SDK, once per application.
 */
public final class ConsentHelper {
    private static ConsentHelper instance;
    public final Context context;
    public final zzj consentInformation = new zzj();

    private ConsentHelper(Context context) {
        this.context = context;
    }

    public static ConsentHelper getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new ConsentHelper(context);
        }
        return instance;
    }

    /** Updates the consent information, then shows the consent form if required; the listener hears either end. */
    public <T extends FormDismissedListener & FailureListener> void requestConsent(Activity activity, T listener) {
        // The listener is passed both as the update's failure callback and as the form's listener,
        // so it hears whichever step ends the flow.
        consentInformation.requestConsentInfoUpdate(activity,
                () -> consentInformation.loadAndShowConsentFormIfRequired(activity, listener), listener);
    }

    public boolean isPrivacyOptionsRequired() {
        return consentInformation.isPrivacyOptionsRequired();
    }

    public void showPrivacyOptionsForm(Activity activity, FormDismissedListener listener) {
        consentInformation.showPrivacyOptionsForm(activity, listener);
    }
}
