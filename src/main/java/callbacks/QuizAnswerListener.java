/*
 * With 4 questions, four right answers move index to 1, 2, 3 and then 4, which fails the check and
 * shows "4 de 4". A wrong answer leaves index and score alone, so the result names the current
 * question's right answer.
 */
package callbacks;

import android.view.View;

import app.elradex.cultochrist.vision.view.QuizVision;
import dialogs.AppDialog;

/**
 * Quiz answer buttons; the kind is the answer's index, and answer 0 is the right one. A right
 * answer counts and goes on to the next question; a wrong one, or the last question, shows the result.
 */
public final class QuizAnswerListener implements View.OnClickListener {
    public final int kind;
    public final QuizVision vision;

    public QuizAnswerListener(QuizVision quizVision, int kind) {
        this.kind = kind;
        this.vision = quizVision;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 0) {
            vision.score++;
            if (++vision.index < vision.questions.size()) {
                vision.showQuestion();
                return;
            }
        }
        new AppDialog(vision).show();
    }
}
