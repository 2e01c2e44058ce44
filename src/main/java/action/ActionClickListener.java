/*
 * Closes the daily-bread screen: each click the listener receives calls finish on the
 * PaoDiarioVision it was built with, and the clicked view plays no part.
 */
package action;

import android.view.View;

import app.elradex.cultochrist.vision.view.PaoDiarioVision;

/**
 * Daily-bread icons; the cancel icon (kind 3) closes the screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PaoDiarioVision vision;

    public ActionClickListener(PaoDiarioVision paoDiarioVision, int kind) {
        this.kind = kind;
        this.vision = paoDiarioVision;
    }

    @Override
    public final void onClick(View v) {
        vision.finish();
    }
}
