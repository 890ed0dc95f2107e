package com.dalvivel.learnlanguagesluvlingua;

import android.animation.Animator;
import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.listeners.CourseQuizAnimationListener;
import app.listeners.CourseQuizEndHideListener;
import app.listeners.CourseQuizFadeListener;
import app.listeners.CourseQuizHideAnimListener;
import app.listeners.CourseQuizHideListener;
import app.listeners.CourseQuizHideRunnable;
import app.listeners.CourseQuizRevealRunnable;
import app.listeners.CourseQuizSecondHideListener;
import app.listeners.CourseQuizShowTask;
import app.listeners.CourseQuizSoundLoadListener;
import app.listeners.CourseQuizStartHideListener;
import app.listeners.CourseQuizStartTask;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * A lesson of the course: each word of the set in turn, its picture and the German word, with
 * three meanings to pick from. The last pick raises the set's "course" score, and a dialog leads on
 * to Answers. The static methods serve EasyCourse as well.
 */
public class CourseQuiz extends Activity {
    public View audioButton;
    public View bottomBar;
    public View closeButton;
    public View counterText;
    public AlertDialog dialog;
    public View endOverlay;
    public long fadeDuration;
    public View feedbackOverlay;
    public View feedbackView;
    public View firstOverlay;
    public View hintButton;
    public View optionOne;
    public View optionThree;
    public View optionTwo;
    public View overlay;
    public View progressBar;
    public View questionLayout;
    public View questionText;
    public int quizState;
    public int roundState;
    public View secondOverlay;
    public View startOverlay;
    public View topBar;
    /** Not in this course: translationEnabled stays false and no view is looked up. */
    public View translationButton;
    public boolean translationEnabled;

    public String xmlFile;
    public String category;
    public ArrayList<HashMap<String, String>> words;
    public String[] answers;
    public int index;
    public int rights;
    public SoundPool soundPool;
    public int[] soundIds;
    public int correctSound;
    public int wrongSound;
    public int soundCount;
    public int loadedSounds;
    public boolean soundsReady;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_coursequiz);

        closeButton = findViewById(R.id.iClose);
        topBar = findViewById(R.id.tTitle);
        counterText = findViewById(R.id.tCounter);
        progressBar = findViewById(R.id.pbLesson);
        questionLayout = findViewById(R.id.iPicture);
        questionText = findViewById(R.id.tQuestion);
        optionOne = findViewById(R.id.bOption1);
        optionTwo = findViewById(R.id.bOption2);
        optionThree = findViewById(R.id.bOption3);
        bottomBar = findViewById(R.id.llBottom);
        audioButton = findViewById(R.id.bAudio);
        hintButton = findViewById(R.id.bHint);
        firstOverlay = findViewById(R.id.vFirstOverlay);
        secondOverlay = findViewById(R.id.tHint);
        overlay = findViewById(R.id.vOverlay);
        feedbackOverlay = findViewById(R.id.vFeedback);
        feedbackView = findViewById(R.id.tFeedback);
        startOverlay = findViewById(R.id.tStart);
        endOverlay = findViewById(R.id.tEnd);

        xmlFile = AppHelpers.readExtra(this, R.string.intent_key_xml_file, "words1");
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");
        words = AppUtilsKt.parseXmlElements(this, xmlFile, category);
        answers = new String[words.size()];
        fadeDuration = AppUtilsKt.getAnimationDuration(true);
        ((TextView) topBar).setText(category);
        ((TextView) startOverlay).setText(category);
        ((ProgressBar) progressBar).setMax(words.size());

        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.setOnLoadCompleteListener(new CourseQuizSoundLoadListener(this));
        correctSound = soundPool.load(this, R.raw.snd_correct, 1);
        wrongSound = soundPool.load(this, R.raw.snd_wrong, 1);
        soundCount = 2;
        soundIds = new int[words.size()];
        for (int i = 0; i < words.size(); i++) {
            // A word without snd keeps 0; its play button then says so.
            if (words.get(i).get("snd") != null) {
                soundIds[i] = soundPool.load(this, getResources().getIdentifier(words.get(i).get("snd"), "raw", getPackageName()), 1);
                soundCount++;
            }
        }

        for (View option : new View[]{optionOne, optionTwo, optionThree}) {
            option.setOnClickListener(this::pick);
        }
        closeButton.setOnClickListener(v -> onBackPressed());
        audioButton.setOnClickListener(v -> {
            if (soundIds[index] == 0) {
                Toast.makeText(this, R.string.contact_dev, Toast.LENGTH_SHORT).show();
            } else if (soundsReady) {
                soundPool.play(soundIds[index], 1f, 1f, 0, 0, 1f);
            }
        });
        hintButton.setOnClickListener(v -> flash(secondOverlay, getString(R.string.course_hint_text, words.get(index).get("en").substring(0, 1)), fadeDuration, new CourseQuizFadeListener(this)));

        // The lesson's name shows for a second before the first question.
        startOverlay.postDelayed(new CourseQuizStartTask(this), 1000);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }

    @Override
    protected void onDestroy() {
        soundPool.release();
        super.onDestroy();
    }

    /** Counts the sounds in; once all are, the play button and the pick sounds play. */
    public static void onSoundLoaded(CourseQuiz screen) {
        screen.loadedSounds++;
        screen.soundsReady = screen.loadedSounds == screen.soundCount;
    }

    /** The first question: the start overlays fade and the question shows. */
    public void startRound() {
        fadeOut(startOverlay, fadeDuration, new CourseQuizStartHideListener(this));
        fadeOut(firstOverlay, fadeDuration, new CourseQuizHideListener(this));
        showQuestion();
    }

    /** The question's views are fading in: the overlay goes, and a pick counts. */
    public void onViewsShown() {
        fadeOut(overlay, fadeDuration, new CourseQuizHideAnimListener(this));
    }

    public void showQuestion() {
        showWord(words, index, questionLayout, questionText, optionOne, optionTwo, optionThree);
        ((TextView) counterText).setText((index + 1) + "/" + words.size());
        ((ProgressBar) progressBar).setProgress(index + 1);
        new CourseQuizRevealRunnable(this).run();
    }

    public void pick(View option) {
        // Only once a question is shown (quizState 4), and once per question.
        if (quizState != 4) {
            return;
        }
        quizState = 5;
        boolean right = showPick(words, index, answers, option, overlay, feedbackOverlay, feedbackView);
        if (right) {
            rights++;
        }
        if (soundsReady) {
            soundPool.play(right ? correctSound : wrongSound, 1f, 1f, 0, 0, 1f);
        }
        overlay.postDelayed(this::next, 1000);
    }

    /** After a pick: the feedback and the question fade, then the next question or the end. */
    public void next() {
        fadeOut(feedbackOverlay, fadeDuration, new CourseQuizSecondHideListener(this));
        fadeOut(feedbackView, fadeDuration, new CourseQuizAnimationListener(this));
        new CourseQuizHideRunnable(this).run();
        if (++index < words.size()) {
            overlay.postDelayed(this::showQuestion, fadeDuration * 2);
            return;
        }
        final int score = saveScore(this, "course", category, rights, words.size());
        View layout = getLayoutInflater().inflate(R.layout.d_quiz, null);
        layout.findViewById(R.id.iBunny).setBackgroundResource(getResources().getIdentifier(AppUtilsKt.getPrizeName(score), "drawable", getPackageName()));
        ((TextView) layout.findViewById(R.id.tScore)).setText(score + "%");
        ((ImageView) layout.findViewById(R.id.bAnswers)).setImageResource(R.drawable.a_icon_arrow);
        layout.findViewById(R.id.bMenu).setOnClickListener(v -> {
            dialog.dismiss();
            onBackPressed();
        });
        layout.findViewById(R.id.bAnswers).setOnClickListener(v -> {
            dialog.dismiss();
            Answers.showResults(this, "course", "CourseQuiz", xmlFile, category, score, AppHelpers.column(words, "de"), AppHelpers.column(words, "en"), answers);
        });
        dialog = AppHelpers.createDialog(this, layout);
        // Not cancelable, so the player picks the menu or the answers.
        dialog.setCancelable(false);
        flash(endOverlay, getString(R.string.course_done, score), fadeDuration, new CourseQuizEndHideListener(this));
        endOverlay.postDelayed(new CourseQuizShowTask(this), 1000 + fadeDuration);
    }

    public static void fadeOut(View view, long duration, Animator.AnimatorListener listener) {
        view.animate().alpha(0f).setDuration(duration).setListener(listener);
    }

    /** Shows view with text, and a second later fades it out with hide. */
    public static void flash(View view, String text, long duration, Animator.AnimatorListener hide) {
        ((TextView) view).setText(text);
        view.setAlpha(1f);
        view.setVisibility(View.VISIBLE);
        view.postDelayed(() -> fadeOut(view, duration, hide), 1000);
    }

    /**
     * Puts the word at index on the picture and question views, and its meaning with two others of
     * the set, shuffled, on the three options.
     */
    public static void showWord(List<HashMap<String, String>> words, int index, View picture, View question, View... options) {
        HashMap<String, String> word = words.get(index);
        ((ImageView) picture).setImageResource(picture.getResources().getIdentifier(word.get("pic"), "drawable", picture.getContext().getPackageName()));
        ((TextView) question).setText(word.get("de"));
        List<String> others = new ArrayList<>(Arrays.asList(AppHelpers.column(words, "en")));
        others.remove(index);
        Collections.shuffle(others);
        List<String> choices = new ArrayList<>(others.subList(0, options.length - 1));
        choices.add(word.get("en"));
        Collections.shuffle(choices);
        for (int i = 0; i < options.length; i++) {
            ((TextView) options[i]).setText(choices.get(i));
        }
    }

    /**
     * Keeps the picked option's text as the answer to question index, raises the overlay that holds
     * off further picks and shows whether the pick was right, which it returns.
     */
    public static boolean showPick(List<HashMap<String, String>> words, int index, String[] answers, View option, View overlay, View feedbackOverlay, View feedbackView) {
        String right = words.get(index).get("en");
        answers[index] = ((TextView) option).getText().toString();
        boolean isRight = right.equals(answers[index]);
        feedbackOverlay.setBackgroundColor(isRight ? 0x8066BB6A : 0x80EF5350);
        ((TextView) feedbackView).setText(isRight ? feedbackView.getContext().getString(R.string.course_right) : feedbackView.getContext().getString(R.string.course_wrong, right));
        for (View view : new View[]{overlay, feedbackOverlay, feedbackView}) {
            view.setAlpha(1f);
            view.setVisibility(View.VISIBLE);
        }
        return isRight;
    }

    /**
     * The score in percent; it raises the set's best under type, the set's place in the list being
     * its index in LanguageSets.SET_CATEGORIES.
     */
    public static int saveScore(Activity quiz, String type, String category, int rights, int count) {
        int score = rights * 100 / count;
        AppHelpers.raiseScore(PreferenceManager.getDefaultSharedPreferences(quiz), AppUtilsKt.getQuizPreferenceKey(type),
                quiz.getResources().getIntArray(R.array.free_set_lengths2)[0], Arrays.asList(LanguageSets.SET_CATEGORIES).indexOf(category), score);
        return score;
    }
}
