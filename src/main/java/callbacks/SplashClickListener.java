/*
 * Handles clicks on the splash screen, with the behaviour chosen by kind: kind 0 shares the
 * screen's text, and any other kind moves on to the list screen.
 */
package callbacks;

import android.content.Intent;
import android.view.View;

import app.elradex.cultochrist.HymnalApplication;
import app.elradex.cultochrist.R;
import app.elradex.cultochrist.vision.view.ListBaseVision;
import app.elradex.cultochrist.vision.view.SplashHarpaVision;
import share.ShareHelper;

public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashHarpaVision vision;

    public SplashClickListener(SplashHarpaVision splashHarpaVision, int kind) {
        this.kind = kind;
        this.vision = splashHarpaVision;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Before the text is handed off, the screen shows its loading view, sets its
                // sharing flag, hides the share button and cancels its timer.
                vision.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                vision.sharing = true;
                vision.shareButton.setVisibility(View.GONE);
                vision.timer.cancel();
                new ShareHelper(vision);
                // The shared text is the screen's built text, a newline, then the application
                // link.
                ShareHelper.shareText(vision.buildShareText() + "\n" + HymnalApplication.appLink);
                return;
            default:
                // finish() follows, so the splash screen is removed and back navigation does not
                // return to it.
                vision.startActivity(new Intent(vision, ListBaseVision.class));
                vision.finish();
                return;
        }
    }
}
