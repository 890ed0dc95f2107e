package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * Results of a grammar quiz: the score and each question with its right and given answer. Raises
 * the set's best score, kept per GRAMMAR_TYPE ("course_phrases" for XMenuGrammar, "pverbs" for
 * XMenuGrammarX) as a comma list in the order of that type's sets in res/xml/grammar.
 */
public class XGrammarAnswers extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xgrammaranswers);
        int score = getIntent().getIntExtra(getString(R.string.intent_key_score), 0);
        String[] questions = arrayExtra(R.string.intent_key_questions);
        String[] corrects = arrayExtra(R.string.intent_key_corrects);
        String[] answers = arrayExtra(R.string.intent_key_answers);
        String category = getIntent().getStringExtra(getString(R.string.intent_key_category));
        String type = getIntent().getStringExtra("GRAMMAR_TYPE");
        type = type != null ? type : "course_phrases";

        ((TextView) findViewById(R.id.tScore)).setText(getString(R.string.grammar_score, score));
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < questions.length; i++) {
            text.append(getString(R.string.grammar_answer, questions[i], corrects[i], answers[i]));
        }
        ((TextView) findViewById(R.id.tAnswers)).setText(text);

        ArrayList<HashMap<String, String>> sets = AppUtilsKt.parseXmlElements(this, "grammar", type);
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i).get("set").equals(category)) {
                String scores = TextUtils.join(",", readScores(this, type, sets.size()));
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
                prefs.edit().putString("KEY_GRAMMAR_" + type, AppUtilsKt.updateCommaList(scores, score, i)).apply();
            }
        }
    }

    public String[] arrayExtra(int key) {
        String[] extra = getIntent().getStringArrayExtra(getString(key));
        return extra != null ? extra : new String[0];
    }

    /** The best scores of the type's sets, one a set, 0 for a set not yet played. */
    public static ArrayList<String> readScores(Context context, String type, int count) {
        return AppUtilsKt.parseIntList(count, PreferenceManager.getDefaultSharedPreferences(context).getString("KEY_GRAMMAR_" + type, "0"));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
