package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import app.listeners.AlphabetQuizLoadListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * Hear a letter, pick it: a round over the letters, started once all their sounds have loaded.
 * Its static steps (ask, showResult) run the rounds of all three alphabet quizzes.
 */
public class XQuizAlphabet1 extends Activity implements View.OnClickListener {
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> items;
    public int loadedSounds;
    public int question;
    public int corrects;
    public AlertDialog resultDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xquizalphabet1);

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new AlphabetQuizLoadListener(this));
        items = XMenuAlphabet.readSet(this, soundPool, "letter");
    }

    public static void onSoundLoaded(XQuizAlphabet1 screen) {
        screen.loadedSounds = screen.loadedSounds + 1;
        if (screen.loadedSounds == screen.items.size()) {
            screen.restartQuiz();
        }
    }

    public void restartQuiz() {
        question = 0;
        corrects = 0;
        Collections.shuffle(items);
        ask(this, soundPool, items, 0, this);
    }

    /** An answer button. */
    @Override
    public void onClick(View v) {
        corrects = corrects + ((Boolean) v.getTag() ? 1 : 0);
        if (++question < items.size()) {
            ask(this, soundPool, items, question, this);
        } else {
            resultDialog = showResult(this, 0, corrects, items.size(), button -> {
                resultDialog.dismiss();
                restartQuiz();
            });
        }
    }

    /**
     * Asks question q of the round: plays its sound (again on the play button) and labels the
     * answer buttons with it and three others; the right button's tag is true, each calls pick.
     */
    public static void ask(Activity quiz, SoundPool pool, ArrayList<HashMap<String, String>> items, int q, View.OnClickListener pick) {
        HashMap<String, String> item = items.get(q);
        ((TextView) quiz.findViewById(R.id.tQuestion)).setText(quiz.getString(R.string.alphabet_question, q + 1, items.size()));
        ArrayList<HashMap<String, String>> others = new ArrayList<>(items);
        others.remove(q);
        Collections.shuffle(others);
        ArrayList<HashMap<String, String>> choices = new ArrayList<>(others.subList(0, 3));
        choices.add(item);
        Collections.shuffle(choices);
        ViewGroup answers = quiz.findViewById(R.id.lAnswers);
        for (int i = 0; i < choices.size(); i++) {
            Button button = (Button) answers.getChildAt(i);
            button.setText(choices.get(i).get("de"));
            button.setTag(choices.get(i) == item);
            button.setOnClickListener(pick);
        }
        int soundId = Integer.parseInt(item.get("id"));
        quiz.findViewById(R.id.bPlay).setOnClickListener(v -> pool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f));
        pool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    /**
     * Raises the score of quiz row (place row of its type's comma list, XMenuQuizAlphabet.TYPES)
     * and shows the result dialog: replay calls again, menu goes back.
     */
    public static AlertDialog showResult(Activity quiz, int row, int corrects, int total, View.OnClickListener again) {
        int score = corrects * 100 / total;
        AppHelpers.raiseScore(PreferenceManager.getDefaultSharedPreferences(quiz), AppUtilsKt.getQuizPreferenceKey(XMenuQuizAlphabet.TYPES[row]),
                XMenuQuizAlphabet.TYPES.length, row, score);

        AlertDialog dialog = new AlertDialog.Builder(quiz).create();
        XMenuAlphabet.makeDialog(quiz, dialog, quiz.getString(R.string.alphabet_result, corrects, total, score),
                quiz.getString(R.string.alphabet_result_buttons), again, v -> {
                    dialog.dismiss();
                    quiz.finish();
                    quiz.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
                });
        dialog.show();
        return dialog;
    }
}
