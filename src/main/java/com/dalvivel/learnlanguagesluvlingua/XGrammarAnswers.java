package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;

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
        int score = Answers.showAnswers(this);
        String category = AppHelpers.readExtra(this, R.string.intent_key_category, "articles");
        String type = getIntent().getStringExtra("GRAMMAR_TYPE");
        type = type != null ? type : "course_phrases";

        ArrayList<HashMap<String, String>> sets = AppUtilsKt.parseXmlElements(this, "grammar", type);
        for (int i = 0; i < sets.size(); i++) {
            if (sets.get(i).get("set").equals(category)) {
                AppHelpers.raiseScore(PreferenceManager.getDefaultSharedPreferences(this), "KEY_GRAMMAR_" + type, sets.size(), i, score);
            }
        }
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
