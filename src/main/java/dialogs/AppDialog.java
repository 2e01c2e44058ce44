/*
 * Built when a quiz round ends, it reads currentQuestion, which is either the question answered
 * wrong or the last one, so answers[0] is that question's right answer. The dialog can't be
 * cancelled, so the user leaves it only through restart or share, handled by QuizClickListener
 * kinds 0 and 1.
 */
package dialogs;

import android.app.Dialog;
import android.widget.TextView;

import app.elradex.cultochrist.R;
import app.elradex.cultochrist.vision.view.QuizVision;
import callbacks.QuizClickListener;

/**
 * The quiz result: the score, the right answer and its details, with restart and share buttons.
 */
public final class AppDialog extends Dialog {
    public AppDialog(QuizVision quizVision) {
        super(quizVision);
        setContentView(R.layout.app_dialog);
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_score)).setText("Pontuação: " + quizVision.score + " de " + quizVision.questions.size());
        ((TextView) findViewById(R.id.tv_answer)).setText(quizVision.getString(R.string.answer) + " : " + quizVision.currentQuestion.answers[0]);
        ((TextView) findViewById(R.id.tv_details)).setText(quizVision.currentQuestion.details);
        findViewById(R.id.btn_restart).setOnClickListener(new QuizClickListener(quizVision, this, 0));
        findViewById(R.id.btn_share).setOnClickListener(new QuizClickListener(quizVision, this, 1));
    }
}
