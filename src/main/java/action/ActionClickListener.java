package action;

import android.view.View;

import app.elradex.cultochrist.vision.view.PaoDiarioVision;

/**
 * Daily-bread icons; the cancel icon (kind 3) closes the screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final PaoDiarioVision view;

    public ActionClickListener(PaoDiarioVision paoDiarioVision, int i) {
        this.kind = i;
        this.view = paoDiarioVision;
    }

    @Override
    public final void onClick(View v) {
        view.finish();
    }
}
