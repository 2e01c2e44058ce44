package callbacks;

import android.view.View;

import app.elradex.cultochrist.R;
import app.elradex.cultochrist.vision.view.QuizVision;
import dialogs.AppDialog;
import share.ShareHelper;

/**
 * Quiz dialog buttons. Kind 0 restarts the quiz; any other kind shares the question. Both then
 * dismiss the dialog.
 */
public final class QuizClickListener implements View.OnClickListener {
    public final int kind;
    public final AppDialog dialog;
    public final QuizVision view;

    public QuizClickListener(QuizVision quizVision, AppDialog dialog, int i) {
        this.kind = i;
        this.view = quizVision;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        QuizVision quizVision = this.view;
        AppDialog appDialog = this.dialog;
        switch (this.kind) {
            case 0:
                quizVision.restartQuiz();
                appDialog.dismiss();
                return;
            default:
                // Shares the current question together with its first answer.
                String str = quizVision.currentQuestion.text + "?\n" + quizVision.getString(R.string.answer) + " : " + quizVision.currentQuestion.answers[0] + "\n\n" + quizVision.currentQuestion.details.toString();
                new ShareHelper(quizVision);
                ShareHelper.shareText(str);
                appDialog.dismiss();
                return;
        }
    }
}
