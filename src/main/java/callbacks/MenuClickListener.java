/*
 * Every item returns true, so the menu treats each click as handled. The privacy item keeps the
 * user on the current screen and opens that screen's consent form; any other item starts a screen
 * chosen by item id.
 */
package callbacks;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.elradex.cultochrist.R;
import app.elradex.cultochrist.vision.view.ListBaseVision;
import app.elradex.cultochrist.vision.view.PaoDiarioVision;
import app.elradex.cultochrist.vision.view.QuizVision;
import app.elradex.cultochrist.vision.view.SubscriptionVision;

/**
 * Popup menu items. The privacy item shows the privacy options form through the screen's consent
 * helper (kind 1 ListBaseVision, kind 3 PaoDiarioVision); the others open their screens.
 */
public final class MenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int kind;
    public final Activity activity;

    public MenuClickListener(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.mnu_change_privacy) {
            // Any kind other than 1 is cast to PaoDiarioVision, so the kind must match the
            // activity.
            if (kind == 1) {
                ListBaseVision list = (ListBaseVision) activity;
                list.consentHelper.showPrivacyOptionsForm(list, new ConsentLoadListener(list));
            } else {
                PaoDiarioVision pao = (PaoDiarioVision) activity;
                // On this screen, PaoDiarioAdsListener rather than ConsentLoadListener hears the
                // end of the form.
                pao.consentHelper.showPrivacyOptionsForm(pao, new PaoDiarioAdsListener(pao));
            }
            return true;
        }
        // Items not named here, such as mnu_remove_ads, fall through to SubscriptionVision.
        Class<?> screen = id == R.id.mnu_pao_diario ? PaoDiarioVision.class
                : id == R.id.mnu_quiz ? QuizVision.class : SubscriptionVision.class;
        activity.startActivity(new Intent(activity, screen));
        return true;
    }
}
