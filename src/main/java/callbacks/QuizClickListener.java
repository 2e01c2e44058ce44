/*
 * Handles clicks on the buttons of a quiz dialog, where kind picks the action: kind 0 restarts the
 * quiz, and any other kind shares the current question; both paths then dismiss the dialog.
 */
package callbacks;

import android.view.View;

import app.elradex.cultochrist.R;
import app.elradex.cultochrist.vision.view.QuizVision;
import dialogs.AppDialog;
import share.ShareHelper;

public final class QuizClickListener implements View.OnClickListener {
    public final int kind;
    public final AppDialog dialog;
    public final QuizVision vision;

    public QuizClickListener(QuizVision quizVision, AppDialog dialog, int kind) {
        this.kind = kind;
        this.vision = quizVision;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                vision.restartQuiz();
                dialog.dismiss();
                return;
            default:
                // Shares the current question together with its first answer.
                String text = vision.currentQuestion.text + "?\n" + vision.getString(R.string.answer) + " : " + vision.currentQuestion.answers[0] + "\n\n" + vision.currentQuestion.details.toString();
                new ShareHelper(vision);
                ShareHelper.shareText(text);
                dialog.dismiss();
                return;
        }
    }
}
