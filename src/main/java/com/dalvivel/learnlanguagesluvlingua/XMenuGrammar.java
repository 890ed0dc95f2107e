/*
 * Lists the "course_phrases" grammar sets as rows whose score and cup come from the best scores
 * XGrammarAnswers stores. A tapped row opens the set's quiz activity by the class name in its
 * "quiz" attribute. The row list starts empty and is filled in onResume, which runs after onCreate
 * and after each return from a quiz, so sets and adapter must exist by then. applyUnlock flips the
 * adapter's flag in place instead of rebuilding the rows.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.GrammarListAdapter;
import app.listeners.GrammarMenuInfoClickListener;
import app.listeners.GrammarRestoreClickListener;
import app.listeners.RowItem;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The grammar sets of res/xml/grammar with their best scores and cups; a row opens the set's
 * quiz. Rows from index 12 are locked (crown, no quiz) unless "DALVIVEL" is set, as the adapter
 * shows them.
 */
public class XMenuGrammar extends Activity {
    public SharedPreferences prefs;
    public ArrayList<HashMap<String, String>> sets;
    public GrammarListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xmenugrammar);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        sets = AppUtilsKt.parseXmlElements(this, "grammar", "course_phrases");
        // Rows start empty because onResume fills them; the unlock flag is read once here, and
        // only applyUnlock changes it later.
        adapter = new GrammarListAdapter(this, new ArrayList<>(), prefs.getBoolean("DALVIVEL", false), false, getString(R.string.language));
        ListView lvSets = findViewById(R.id.lvSets);
        lvSets.setAdapter(adapter);
        lvSets.setOnItemClickListener((parent, view, position, id) -> {
            if (position < 12 || adapter.unlocked) { // the adapter's free rows for "de"
                // The "quiz" attribute must name an activity class in this package, since it is
                // joined to the package name as package + "." + quiz.
                Intent intent = new Intent().setClassName(this, XMenuGrammar.class.getPackage().getName() + "." + sets.get(position).get("quiz"));
                // The set's "set" value goes under the category key, which XGrammarAnswers reads
                // to find the set's place for its score.
                startActivity(intent.putExtra(getString(R.string.intent_key_category), sets.get(position).get("set")));
                overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
            }
        });
        findViewById(R.id.bInfo).setOnClickListener(new GrammarMenuInfoClickListener(this));
    }

    /** Rows are rebuilt on each return, so a score raised by XGrammarAnswers shows. */
    @Override
    protected void onResume() {
        super.onResume();
        // One score per set, in the order of the sets, so row i and score i always match.
        ArrayList<String> scores = XGrammarAnswers.readScores(this, "course_phrases", sets.size());
        adapter.items.clear();
        for (int i = 0; i < sets.size(); i++) {
            // A stored score of 75 gives the row the text "75%" and the cup name that getPrizeName
            // returns for 75.
            int score = Integer.parseInt(scores.get(i));
            adapter.items.add(new RowItem(sets.get(i).get("title"), score + "%", AppUtilsKt.getPrizeName(score), null, null));
        }
        adapter.notifyDataSetChanged();
    }

    public void applyUnlock() {
        adapter.unlocked = true;
        adapter.notifyDataSetChanged();
    }

    /** Option 2 is the info dialog with its restore button. */
    public static void onOptionClicked(XMenuGrammar screen, int option) {
        // Any other option does nothing here.
        if (option == 2) {
            View layout = screen.getLayoutInflater().inflate(R.layout.d_xmenugrammar, null);
            layout.findViewById(R.id.bRestore).setOnClickListener(new GrammarRestoreClickListener(screen));
            AppHelpers.createDialog(screen, layout).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
