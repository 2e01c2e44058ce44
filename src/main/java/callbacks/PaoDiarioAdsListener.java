/*
 * Reacts to two events on a PaoDiarioVision screen. When the consent form is dismissed, it logs
 * any form error, starts ads if the consent information allows ad requests, and refreshes the
 * options menu when privacy options are required. When an ads failure is reported, it shows the
 * failure message as a short toast.
 */
package callbacks;

import android.util.Log;
import android.widget.Toast;

import ads.FailureInfo;
import ads.FailureListener;
import app.elradex.cultochrist.vision.view.PaoDiarioVision;
import consenterror.FormIssue;
import consentform.FormDismissedListener;

public final class PaoDiarioAdsListener implements FormDismissedListener, FailureListener {
    public final PaoDiarioVision vision;

    public PaoDiarioAdsListener(PaoDiarioVision vision) {
        this.vision = vision;
    }

    @Override // consentform.FormDismissedListener
    public void onFormDismissed(FormIssue requestError) {
        if (requestError != null) {
            // The log tag is the same string SplashAdsListener uses, so consent errors from both
            // screens appear under one tag.
            Log.e("SplashBibleHarpaVision", requestError.code + ": " + requestError.message);
        }
        // Ads are only started once consent allows requesting them.
        if (vision.consentHelper.consentInformation.canRequestAds()) {
            vision.initializeAds();
        }
        // This is checked independently of the ads check, so the menu is refreshed even when ads
        // may not be requested.
        if (vision.consentHelper.isPrivacyOptionsRequired()) {
            vision.invalidateOptionsMenu();
        }
    }

    @Override // ads.FailureListener
    public void onFailure(FailureInfo initializationStatus) {
        if (initializationStatus != null) {
            Toast.makeText(vision, initializationStatus.message, Toast.LENGTH_SHORT).show();
        }
    }
}
