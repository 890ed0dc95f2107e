/*
 * Runs a typed quiz over the set from MultiQuiz.words: each German entry shows in turn, and the
 * Check button records the trimmed typed text against the English entry at the same place. After
 * the last entry, MultiQuiz.results gets the three parallel arrays, which share the one index that
 * only the Check button advances.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import app.util.AppHelpers;

import java.util.ArrayList;
import java.util.HashMap;

/** Shows each German word of the set; the player types its meaning (case does not count). */
public class WriteQuiz extends Activity {
    public String[] questions;
    public String[] corrects;
    public String[] answers;
    public int index;
    public TextView questionText;
    public EditText answerEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_writequiz);
        ArrayList<HashMap<String, String>> words = MultiQuiz.words(this);
        questions = AppHelpers.column(words, "de");
        corrects = AppHelpers.column(words, "en");
        answers = new String[questions.length];
        questionText = findViewById(R.id.tQuestion);
        answerEdit = findViewById(R.id.eAnswer);
        questionText.setText(questions[0]);
        findViewById(R.id.bCheck).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Once index has passed the last question the results have already been shown, so
                // any further tap does nothing.
                if (index >= questions.length) return;
                MultiQuiz.answer(corrects, answers, index, answerEdit.getText().toString().trim(), null, null, false);
                answerEdit.setText("");
                // Pre-increment: with three questions, the tap on question index 2 makes index 3,
                // which fails the test and falls through to the results.
                if (++index < questions.length) { questionText.setText(questions[index]); return; }
                MultiQuiz.results(WriteQuiz.this, "WriteQuiz", questions, corrects, answers);
            }
        });
    }

    @Override
    public void onBackPressed() {
        MultiQuiz.back(this);
    }
}
