/*
 * Runs a quiz on the set from MultiQuiz.words, with German words as questions and their English
 * meanings as the correct choices, shown through ask. Each press records the answer and moves on
 * to the next word. After the last word, the score over all words is stored in score and
 * TargetGameAnswersRunnable is posted on questionText. The intent keys, language and category are
 * read once in onCreate and kept in public fields.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.TargetGameAnswersRunnable;
import app.util.AppHelpers;

/**
 * Shows each German word of the set and four targets; the player hits the one with its meaning.
 * Ends through TargetGameAnswersRunnable, which sends no file: Answers restarts it with the
 * category alone.
 */
public class TargetGame extends Activity implements View.OnClickListener {
    public String[] answers;
    public String[] corrects;
    public String keyFileName;
    public String keyGameType;
    public String keyLanguage;
    public String keyScore;
    public String keySetName;
    public String language;
    public String[] questions;
    public int score;
    public String category;
    public int index;
    public TextView questionText;
    public Button[] choices;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_targetgame);
        keyGameType = getString(R.string.intent_key_game_type);
        keyScore = getString(R.string.intent_key_score);
        keyFileName = getString(R.string.intent_key_xml_file);
        keySetName = getString(R.string.intent_key_set_name);
        keyLanguage = getString(R.string.intent_key_language);
        language = getString(R.string.language);
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");
        ArrayList<HashMap<String, String>> words = MultiQuiz.words(this);
        questions = AppHelpers.column(words, "de");
        corrects = AppHelpers.column(words, "en");
        answers = new String[questions.length];
        questionText = findViewById(R.id.tQuestion);
        choices = MultiQuiz.choices(this, this);
        // ask reads questions[0], so an empty set throws here.
        ask();
    }

    public void ask() {
        questionText.setText(questions[index]);
        MultiQuiz.showChoices(corrects, index, choices);
    }

    @Override
    public void onClick(View v) {
        // Ignores presses after the last word, so answers is never written past its end.
        if (index >= questions.length) return;
        // No sound pool exists here, so null and false are passed in its place.
        MultiQuiz.answer(corrects, answers, index, ((Button) v).getText().toString(), null, null, false);
        if (++index < questions.length) { ask(); return; }
        // score is set before the runnable is posted, so it is in place when the posted task runs
        // after this click.
        score = MultiQuiz.score(corrects, answers);
        questionText.post(new TargetGameAnswersRunnable(this));
    }

    @Override
    public void onBackPressed() {
        MultiQuiz.back(this);
    }
}
