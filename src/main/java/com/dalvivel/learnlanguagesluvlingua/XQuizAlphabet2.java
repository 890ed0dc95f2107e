package com.dalvivel.learnlanguagesluvlingua;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.listeners.AlphabetAnimationEndListener;
import app.listeners.AlphabetQuizAnimationListener;
import app.listeners.AlphabetQuizDismissListener;
import app.listeners.XQuizAlphabet2DismissClickListener;
import app.listeners.AlphabetQuizStarter;
import app.listeners.XQuizAlphabet2ShowRunnable;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The letters round after an intro dialog, with the verdict on feedbackView and, after a wrong
 * pick, the right letter on hintView. Its check serves XQuizAlphabetKanji too.
 */
public class XQuizAlphabet2 extends Activity implements View.OnClickListener {
    public AlertDialog dialog;
    public View feedbackView;
    public View hintView;
    public AlertDialog resultDialog;
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> items;
    public int question;
    public int corrects;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xquizalphabet2);

        feedbackView = findViewById(R.id.tFeedback);
        hintView = findViewById(R.id.tHint);
        soundPool = new SoundPool.Builder().build();
        items = XMenuAlphabet.readSet(this, soundPool, "letter");
        dialog = new AlertDialog.Builder(this).create();
        XMenuAlphabet.makeDialog(this, dialog, getString(R.string.alphabet_intro), getString(R.string.alphabet_start),
                new XQuizAlphabet2DismissClickListener(this));
        new Handler(Looper.getMainLooper()).post(new XQuizAlphabet2ShowRunnable(this));
    }

    public void restartQuiz() {
        new Handler(Looper.getMainLooper()).post(new AlphabetQuizStarter(this));
    }

    public static void startQuiz(XQuizAlphabet2 screen) {
        screen.question = 0;
        screen.corrects = 0;
        Collections.shuffle(screen.items);
        XQuizAlphabet1.ask(screen, screen.soundPool, screen.items, 0, screen);
    }

    /** An answer button. */
    @Override
    public void onClick(View v) {
        corrects = corrects + check(v, items.get(question), feedbackView, new AlphabetAnimationEndListener(this),
                hintView, new AlphabetQuizAnimationListener(this));
        if (++question < items.size()) {
            XQuizAlphabet1.ask(this, soundPool, items, question, this);
        } else {
            resultDialog = XQuizAlphabet1.showResult(this, 1, corrects, items.size(), new AlphabetQuizDismissListener(this));
        }
    }

    /**
     * Fades the verdict on feedback and, after a wrong pick, the right answer on hint, each
     * end listener hiding its view; 1 when picked was right, else 0.
     */
    public static int check(View picked, HashMap<String, String> item, View feedback, Animator.AnimatorListener feedbackEnd, View hint, Animator.AnimatorListener hintEnd) {
        boolean right = (Boolean) picked.getTag();
        fade(feedback, picked.getContext().getString(right ? R.string.alphabet_right : R.string.alphabet_wrong), feedbackEnd);
        if (!right) {
            fade(hint, item.get("de") + " – " + item.get("word"), hintEnd);
        }
        return right ? 1 : 0;
    }

    /** Shows text on view and fades it out; a fade still running on view is cancelled first. */
    public static void fade(View view, String text, Animator.AnimatorListener end) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f);
        animator.setDuration(AppUtilsKt.getAnimationDuration(false));
        animator.setAutoCancel(true);
        animator.addListener(end);
        ((TextView) view).setText(text);
        animator.start();
        // After start, which ends (and so hides) a fade cancelled on the same view.
        view.setVisibility(View.VISIBLE);
    }
}
