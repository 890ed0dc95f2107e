/*
 * Runs a verbs grammar round on XQuizGrammar.Round, defaulting to the "verbs1" set, and keeps the
 * round's arrays, category and score in public fields. grammarType comes from the "GRAMMAR_TYPE"
 * extra, or is "pverbs" when that extra is absent. The step posted after each answer calls next
 * with a PVerbsQuizFinishTask, which runs after the last question. Back first checks the
 * interstitial.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.PVerbsQuizFinishTask;
import app.listeners.VerbsQuizBackHandler;
import app.listeners.XQuizGrammarPVerbsSoundLoadListener;
import app.util.AppHelpers;
import c.b.b.a.a.InterstitialAd;

/**
 * The verbs quiz of an XMenuGrammarX section, a grammar round of its own type. Back shows the
 * interstitial when one is loaded; none is loaded with "DALVIVEL" set.
 */
public class XQuizGrammarPVerbs extends Activity implements View.OnClickListener {
    public InterstitialAd ad;
    public int adRetryCount;
    public boolean adRetrying;
    public String[] answers;
    public String category;
    public String categoryKey;
    public String[] corrects;
    public String grammarType;
    public int loadedSoundCount;
    public String[] questions;
    public int score;
    public boolean soundsLoaded;
    public XQuizGrammar.Round round;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        categoryKey = getString(R.string.intent_key_category);
        String type = getIntent().getStringExtra("GRAMMAR_TYPE");
        grammarType = type != null ? type : "pverbs";
        round = new XQuizGrammar.Round(this, R.layout.lay_xquizgrammarpverbs, "verbs1", this, new XQuizGrammarPVerbsSoundLoadListener(this),
                () -> round.next(soundsLoaded, new PVerbsQuizFinishTask(this)));
        // These fields hold the Round's own array objects, not copies, so whatever Round.answer
        // writes shows up here. score is an int, so onClick copies it after each answer.
        category = round.category; questions = round.questions; corrects = round.corrects; answers = round.answers;
        ad = new InterstitialAd();
        ad.setListener(new VerbsQuizBackHandler(this));
        // The ad and its listener are created either way, so onBackPressed can query ad without a
        // null check.
        if (!PreferenceManager.getDefaultSharedPreferences(this).getBoolean("DALVIVEL", false)) AppHelpers.reload(ad);
    }

    @Override
    public void onClick(View v) {
        round.answer(v, soundsLoaded);
        score = round.score;
    }

    @Override
    public void onBackPressed() {
        // When ad.a() is true, back calls ad.f() instead of super.onBackPressed, so the activity
        // stays open at this point.
        if (ad.a()) {
            ad.f();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
        }
    }
}
