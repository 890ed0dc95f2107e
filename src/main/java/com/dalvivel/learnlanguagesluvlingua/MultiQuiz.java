package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.listeners.MultiQuizDismissListener;
import app.listeners.MultiQuizLoadListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * Picks the meaning of each word of a set. The type extra gives the mode: "MultiQuiz" shows the
 * German word, "ListenQuiz" plays it, "WriteQuiz2" shows the meaning and asks for the German word.
 * The static methods below are the steps that every game on a set shares.
 */
public class MultiQuiz extends Activity implements View.OnClickListener {
    /** The answer of a question left unanswered (time ran out, the word fell). */
    public static final String NO_ANSWER = "-";

    public int loadedSounds;
    public AlertDialog messageDialog;
    public boolean soundsReady;
    public View startButton;
    public String type;
    public String[] questions;
    public String[] corrects;
    public String[] answers;
    public int index;
    public int[] sounds = {R.raw.snd_correct, R.raw.snd_wrong, R.raw.snd_click, R.raw.snd_gameover};
    public int[] wordSounds;
    public SoundPool soundPool;
    public TextView questionText;
    public Button[] choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_multiquiz);
        type = AppHelpers.readExtra(this, R.string.intent_key_type, "MultiQuiz");
        ArrayList<HashMap<String, String>> words = words(this);
        boolean reverse = type.equals("WriteQuiz2"), listen = type.equals("ListenQuiz");
        questions = AppHelpers.column(words, reverse ? "en" : "de");
        corrects = AppHelpers.column(words, reverse ? "de" : "en");
        answers = new String[questions.length];
        questionText = findViewById(R.id.tQuestion);
        choices = choices(this, this);
        startButton = findViewById(R.id.bStart);
        startButton.setEnabled(false);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                soundPool.play(sounds[2], 1f, 1f, 0, 0, 1f);
                startButton.setVisibility(View.GONE);
                findViewById(R.id.lChoices).setVisibility(View.VISIBLE);
                ask();
            }
        });
        // The start button waits for four loads; the game's own sounds are loaded first.
        soundPool = loadSounds(this, new MultiQuizLoadListener(this), sounds);
        String[] soundNames = AppHelpers.column(words, "snd");
        wordSounds = new int[soundNames.length];
        for (int i = 0; i < soundNames.length; i++) {
            // Only ListenQuiz plays the words; a word without a sound (0) is shown instead.
            wordSounds[i] = !listen || soundNames[i] == null ? 0 : soundPool.load(this, getResources().getIdentifier(soundNames[i], "raw", getPackageName()), 1);
        }
        questionText.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                if (index >= questions.length) return;
                soundPool.play(wordSounds[index], 1f, 1f, 0, 0, 1f);
            }
        });
        int message = listen ? R.string.mode_listen : reverse ? R.string.mode_reverse : R.string.mode_pick;
        messageDialog = dialog(this, getString(message), new MultiQuizDismissListener(this));
        messageDialog.show();
    }

    /** Shows question index: the word, or in ListenQuiz its sound (the word itself when it has none). */
    public void ask() {
        boolean sound = wordSounds[index] != 0;
        questionText.setText(sound ? "♪" : questions[index]);
        if (sound) { soundPool.play(wordSounds[index], 1f, 1f, 0, 0, 1f); }
        showChoices(corrects, index, choices);
    }

    @Override
    public void onClick(View v) {
        if (index >= questions.length) return;
        answer(corrects, answers, index, ((Button) v).getText().toString(), soundPool, sounds, soundsReady);
        if (++index < questions.length) { ask(); return; }
        soundPool.play(sounds[3], 1f, 1f, 0, 0, 1f);
        results(this, type, questions, corrects, answers);
    }

    @Override
    public void onBackPressed() {
        back(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        soundPool.release();
    }

    /** Closes a game screen with the back slide. */
    public static void back(Activity game) {
        game.finish();
        game.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }

    /**
     * The words of the set the game was started with (xml file and category extras). A game
     * restarted with the category alone (TargetGame from Answers) finds it in words1 or words2.
     */
    public static ArrayList<HashMap<String, String>> words(Activity game) {
        String category = AppHelpers.readExtra(game, R.string.intent_key_category, "greetings1");
        ArrayList<HashMap<String, String>> words = AppUtilsKt.parseXmlElements(game, AppHelpers.readExtra(game, R.string.intent_key_xml_file, "words1"), category);
        return words.isEmpty() ? AppUtilsKt.parseXmlElements(game, "words2", category) : words;
    }

    /** Opens Answers with the round's results and score, on the set the game was started with. */
    public static void results(Activity game, String quizType, String[] questions, String[] corrects, String[] answers) {
        Answers.showResults(game, "set", quizType, AppHelpers.readExtra(game, R.string.intent_key_xml_file, "words1"), AppHelpers.readExtra(game, R.string.intent_key_category, "greetings1"), score(corrects, answers), questions, corrects, answers);
    }

    /** The four choice buttons of the layout, each clicking listener. */
    public static Button[] choices(Activity game, View.OnClickListener listener) {
        Button[] buttons = {game.findViewById(R.id.bChoice1), game.findViewById(R.id.bChoice2), game.findViewById(R.id.bChoice3), game.findViewById(R.id.bChoice4)};
        for (Button button : buttons) { button.setOnClickListener(listener); }
        return buttons;
    }

    /** Puts the right answer of question i and three other answers of the set, shuffled, on the buttons. */
    public static void showChoices(String[] corrects, int i, Button[] choices) {
        ArrayList<String> picks = new ArrayList<>(Arrays.asList(corrects));
        Collections.swap(picks, 0, i);
        Collections.shuffle(picks.subList(1, picks.size()));
        List<String> shown = picks.subList(0, choices.length);
        Collections.shuffle(shown);
        for (int k = 0; k < choices.length; k++) { choices[k].setText(shown.get(k)); }
    }

    /** Records the answer given to question i; when ready, plays sounds[0] if it was right, else sounds[1]. */
    public static void answer(String[] corrects, String[] answers, int i, String given, SoundPool pool, int[] sounds, boolean ready) {
        answers[i] = given;
        if (ready) { pool.play(sounds[given.equalsIgnoreCase(corrects[i]) ? 0 : 1], 1f, 1f, 0, 0, 1f); }
    }

    /** The share of right answers in percent (case is not counted). */
    public static int score(String[] corrects, String[] answers) {
        int right = 0;
        for (int i = 0; i < corrects.length; i++) { right += corrects[i].equalsIgnoreCase(answers[i]) ? 1 : 0; }
        return right * 100 / corrects.length;
    }

    /** A new pool that loads the raw sounds with listener; each entry of sounds becomes its sample id. */
    public static SoundPool loadSounds(Context context, SoundPool.OnLoadCompleteListener listener, int[] sounds) {
        SoundPool pool = new SoundPool.Builder().setMaxStreams(2).build();
        pool.setOnLoadCompleteListener(listener);
        for (int i = 0; i < sounds.length; i++) { sounds[i] = pool.load(context, sounds[i], 1); }
        return pool;
    }

    /** A message dialog (d_game) whose one button has listener, built as WordGuessGameOverDialog builds its own. */
    public static AlertDialog dialog(Activity game, String message, View.OnClickListener listener) {
        View layout = game.getLayoutInflater().inflate(R.layout.d_game, null);
        ((TextView) layout.findViewById(R.id.tMessage)).setText(message);
        layout.findViewById(R.id.bOk).setOnClickListener(listener);
        AlertDialog dialog = AppHelpers.createDialog(game, layout);
        dialog.setCancelable(false);
        return dialog;
    }
}
