/*
 * Heard when the consent or privacy form closes. It logs any form error, then starts ads and
 * rebuilds the menu as far as the stored consent now allows.
 */
package callbacks;

import android.util.Log;
import android.widget.Toast;

import ads.FailureInfo;
import ads.FailureListener;
import app.elradex.cultochrist.vision.view.ListBaseVision;
import consenterror.FormIssue;
import consentform.FormDismissedListener;

/**
 * Handles the consent form result and the consent failure for a ListBaseVision screen.
 */
public final class ConsentLoadListener implements FormDismissedListener, FailureListener {
    public final ListBaseVision vision;

    public ConsentLoadListener(ListBaseVision vision) {
        this.vision = vision;
    }

    @Override
    public void onFormDismissed(FormIssue requestError) {
        // Only a non-null error is logged; the checks below run either way.
        if (requestError != null) {
            Log.e("SplashBibleHarpaVision", requestError.code + ": " + requestError.message);
        }
        if (vision.consentHelper.consentInformation.canRequestAds()) {
            vision.initializeAds();
        }
        // invalidateOptionsMenu makes Android rebuild the menu, so the privacy item can appear
        // once it is required.
        if (vision.consentHelper.isPrivacyOptionsRequired()) {
            vision.invalidateOptionsMenu();
        }
    }

    @Override
    public void onFailure(FailureInfo initializationStatus) {
        // A null failure shows nothing.
        if (initializationStatus != null) {
            Toast.makeText(vision, initializationStatus.message, Toast.LENGTH_SHORT).show();
        }
    }
}
