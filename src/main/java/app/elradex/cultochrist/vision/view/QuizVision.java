/*
 * Loads every quiz line into questions at creation, then shows one question at a time.
 * QuizAnswerListener moves index and score forward, and AppDialog reads currentQuestion and score
 * for the result. Ads here depend on consent already held by the shared ConsentHelper, because
 * this screen never asks for consent itself.
 */
package app.elradex.cultochrist.vision.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.elradex.cultochrist.R;

import com.google.android.gms.ads.MobileAds;

import callbacks.QuizAnswerListener;
import callbacks.QuizStartRunnable;

import base.BaseActivity;

import consent.ConsentHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import ads.TestDeviceConfiguration;

import model.QuizQuestion;

/**
 * A Bible quiz over res/raw/quiz.txt: a question a line, "|" before its details and each answer,
 * the right one first. Ads start only when consent, gathered at launch, allows them.
 */
public class QuizVision extends BaseActivity {
    public final int bannerStringId = R.string.action_bible;
    public final int interstitialStringId = R.string.interstitial_unit;
    public FrameLayout bannerContainer;
    /**
     * Lets initializeAds do its work at most once per screen.
     */
    public final AtomicBoolean adsRequested = new AtomicBoolean(false);
    public final List<QuizQuestion> questions = new ArrayList<>();
    public QuizQuestion currentQuestion;
    /**
     * Position in questions of the question on screen; restartQuiz sets it back to 0.
     */
    public int index;
    public int score;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quiz);
        bannerContainer = findViewById(R.id.bannerContainer);
        Scanner lines = new Scanner(getResources().openRawResource(R.raw.quiz), "UTF-8");
        while (lines.hasNextLine()) {
            // The bar is escaped because split takes a regular expression. "Q|D|A|B|C|E" gives
            // text Q, details D and answers A, B, C, E, so every line needs at least two fields.
            String[] parts = lines.nextLine().split("\\|");
            QuizQuestion question = new QuizQuestion();
            question.text = parts[0];
            question.details = parts[1];
            question.answers = Arrays.copyOfRange(parts, 2, parts.length);
            questions.add(question);
        }
        // questions must not be empty, because the first question is read at once.
        restartQuiz();

        SharedPreferences sp = getSharedPreferences("Preferences", MODE_PRIVATE);
        // ads_removed reads true until a purchase stores false. Ads therefore load only when
        // nothing has been bought, banner_admob is stored true, and consent already allows ads.
        if (sp.getBoolean("ads_removed", true) && sp.getBoolean("banner_admob", false)
                && ConsentHelper.getInstance(getApplicationContext()).consentInformation.canRequestAds()) {
            initializeAds();
        }
    }

    public final void restartQuiz() {
        index = 0;
        score = 0;
        showQuestion();
    }

    /** Shows the question at index with its answers shuffled. */
    public final void showQuestion() {
        currentQuestion = questions.get(index);
        ((TextView) findViewById(R.id.tv_question)).setText(currentQuestion.text + "?");
        LinearLayout answers = findViewById(R.id.ll_answers);
        answers.removeAllViews();
        // Indexes are shuffled rather than the answers themselves, so each button keeps its
        // answer's own index and index 0 still marks the right one.
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < currentQuestion.answers.length; i++) {
            order.add(i);
        }
        Collections.shuffle(order);
        for (int i : order) {
            Button button = new Button(this);
            button.setText(currentQuestion.answers[i]);
            button.setOnClickListener(new QuizAnswerListener(this, i));
            answers.addView(button);
        }
    }

    public final void initializeAds() {
        if (adsRequested.getAndSet(true)) {
            return;
        }
        MobileAds.d(new TestDeviceConfiguration(Arrays.asList("ABCDEF012345")));
        new Thread(new QuizStartRunnable(this, 0)).start();
    }
}
