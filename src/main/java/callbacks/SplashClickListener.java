package callbacks;

import android.content.Intent;
import android.view.View;

import app.elradex.cultochrist.HymnalApplication;
import app.elradex.cultochrist.R;
import app.elradex.cultochrist.vision.view.ListBaseVision;
import app.elradex.cultochrist.vision.view.SplashHarpaVision;
import share.ShareHelper;

/**
 * Splash buttons. Kind 0 shares; any other kind opens the list.
 */
public final class SplashClickListener implements View.OnClickListener {
    public final int kind;
    public final SplashHarpaVision view;

    public SplashClickListener(SplashHarpaVision splashHarpaVision, int i) {
        this.kind = i;
        this.view = splashHarpaVision;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SplashHarpaVision splashHarpaVision = this.view;
        switch (this.kind) {
            case 0:
                // Shows the loading view, marks sharing, hides the share button and cancels the
                // timer, all before the share text is sent.
                splashHarpaVision.findViewById(R.id.loading).setVisibility(View.VISIBLE);
                splashHarpaVision.sharing = true;
                splashHarpaVision.shareButton.setVisibility(View.GONE);
                splashHarpaVision.timer.cancel();
                new ShareHelper(splashHarpaVision);
                ShareHelper.shareText(splashHarpaVision.buildShareText() + "\n" + HymnalApplication.appLink);
                return;
            default:
                splashHarpaVision.startActivity(new Intent(splashHarpaVision, ListBaseVision.class));
                // finish() drops the splash from the back stack, so Back does not return to it.
                splashHarpaVision.finish();
                return;
        }
    }
}
