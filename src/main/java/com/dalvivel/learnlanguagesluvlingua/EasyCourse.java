/*
 * The easy lesson screen shows each word of a set with its picture, question and three options,
 * records each pick and counts the right ones. onCreate reads the set from the intent extras,
 * shows the first word beneath the overlays and fades them after a second. pick then posts next a
 * second later. next either shows the following word or, after the last one, saves the score and
 * flashes it. Then, after 1000 ms plus fadeDuration, it calls ad.f() or proceed. index, rights and
 * answers are shared across these steps and only ever move forward.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.EasyCourseAnimationListener;
import app.listeners.EasyCourseCallbackListener;
import app.listeners.EasyCourseEndHideListener;
import app.listeners.EasyCourseHideAnimListener;
import app.listeners.EasyCourseHideListener;
import app.listeners.EasyCourseSecondHideListener;
import app.listeners.EasyCourseStartHideListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;
import c.b.b.a.a.InterstitialAd;

/**
 * The easy lesson: CourseQuiz's flow without its bars, sounds and fades of the question. The last
 * pick raises the set's "easy" score; an interstitial, when one is loaded, comes before Answers.
 */
public class EasyCourse extends Activity {
    public View endOverlay;
    public View feedbackOverlay;
    public View feedbackView;
    public boolean loadFailed;
    public View overlay;
    public InterstitialAd ad;
    public int retryCount;
    public View startOverlay;

    public View picture;
    public View question;
    public View[] options;
    public String xmlFile;
    public String category;
    public ArrayList<HashMap<String, String>> words;
    public String[] answers;
    /**
     * Position of the current word in words; it is also passed with answers to
     * CourseQuiz.showPick.
     */
    public int index;
    /**
     * Count of picks for which showPick returned true; saveScore turns it into the score.
     */
    public int rights;
    /**
     * Set only by saveScore at the end; shown on the end overlay and passed to Answers.
     */
    public int score;
    /**
     * Length of every fade on this screen and part of the final delay in next.
     */
    public long fadeDuration;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_easycourse);

        picture = findViewById(R.id.iPicture);
        question = findViewById(R.id.tQuestion);
        options = new View[]{findViewById(R.id.bOption1), findViewById(R.id.bOption2), findViewById(R.id.bOption3)};
        overlay = findViewById(R.id.vOverlay);
        feedbackOverlay = findViewById(R.id.vFeedback);
        feedbackView = findViewById(R.id.tFeedback);
        startOverlay = findViewById(R.id.tStart);
        endOverlay = findViewById(R.id.tEnd);

        // Without these extras the lesson falls back to "words1" and "greetings1".
        xmlFile = AppHelpers.readExtra(this, R.string.intent_key_xml_file, "words1");
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");
        words = AppUtilsKt.parseXmlElements(this, xmlFile, category);
        // One slot per word, handed to showPick with the index and to Answers at the end.
        answers = new String[words.size()];
        fadeDuration = AppUtilsKt.getAnimationDuration(true);
        ((TextView) startOverlay).setText(category);
        for (View option : options) {
            // All three options share pick, which receives the clicked view.
            option.setOnClickListener(this::pick);
        }

        ad = new InterstitialAd();
        ad.setListener(new EasyCourseCallbackListener(this));
        AppHelpers.reload(ad);

        // The first word is drawn while the overlays still cover it, so it is ready when they
        // fade.
        CourseQuiz.showWord(words, index, picture, question, options);
        // The lesson's name shows for a second; then the overlays go and a pick counts.
        startOverlay.postDelayed(() -> {
            CourseQuiz.fadeOut(startOverlay, fadeDuration, new EasyCourseStartHideListener(this));
            CourseQuiz.fadeOut(overlay, fadeDuration, new EasyCourseHideListener(this));
        }, 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }

    public void pick(View option) {
        // The overlay is up between questions until its fade ends.
        if (overlay.getVisibility() == View.VISIBLE) {
            return;
        }
        // A true result from showPick counts the pick as right.
        if (CourseQuiz.showPick(words, index, answers, option, overlay, feedbackOverlay, feedbackView)) {
            rights++;
        }
        // The one-second delay leaves the feedback on screen before next fades it.
        overlay.postDelayed(this::next, 1000);
    }

    /** After a pick: the feedback fades, then the next question or the end. */
    public void next() {
        CourseQuiz.fadeOut(feedbackOverlay, fadeDuration, new EasyCourseSecondHideListener(this));
        CourseQuiz.fadeOut(feedbackView, fadeDuration, new EasyCourseAnimationListener(this));
        // Pre-increment moves to the next word before the check. With 10 words, a pick on index 9
        // makes index 10, which is not below 10, so the end branch runs.
        if (++index < words.size()) {
            CourseQuiz.showWord(words, index, picture, question, options);
            CourseQuiz.fadeOut(overlay, fadeDuration, new EasyCourseHideAnimListener(this));
            return;
        }
        // The score comes from rights and the word count. For example, 7 right of 10 is passed as
        // 7 and 10.
        score = CourseQuiz.saveScore(this, "easy", category, rights, words.size());
        CourseQuiz.flash(endOverlay, getString(R.string.course_done, score), fadeDuration, new EasyCourseEndHideListener(this));
        // This waits fadeDuration beyond the usual second so the end flash can run first. If
        // ad.a() is false, Answers opens directly.
        endOverlay.postDelayed(() -> {
            if (ad.a()) {
                ad.f();
            } else {
                proceed();
            }
        }, 1000 + fadeDuration);
    }

    /** On to Answers: after the interstitial closes, or at once when none was loaded. */
    public void proceed() {
        // The "de" column serves as the questions and the "en" column as the corrects, in word
        // order matching answers.
        Answers.showResults(this, "course", "EasyCourse", xmlFile, category, score, AppHelpers.column(words, "de"), AppHelpers.column(words, "en"), answers);
    }
}
