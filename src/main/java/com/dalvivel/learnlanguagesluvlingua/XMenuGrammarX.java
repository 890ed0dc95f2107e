/*
 * Shows two section buttons for the first two "pverbs" sets, each labelled with its title, best
 * score and cup. A section starts XQuizGrammarPVerbs with that set and GRAMMAR_TYPE "pverbs", so
 * XGrammarAnswers stores the result under the same type that updateList reads. The price fields
 * start empty and are read each time showInfo builds the dialog, so a price set on them after one
 * opening shows on the next. The unlocked flag decides, through updateLayout, whether the buy row
 * shows.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.GrammarMenuClickListener;
import app.listeners.GrammarMenuPrivacyListener;
import app.listeners.GrammarPackagePurchaseListener;
import app.listeners.XMenuGrammarXProductPriceListener;
import app.listeners.XMenuGrammarXRestoreListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The grammar sections (the "pverbs" sets of res/xml/grammar) with their best scores and cups;
 * a section opens XQuizGrammarPVerbs. The info dialog holds privacy, the prices with their buy
 * buttons (gone once "DALVIVEL" is set) and restore.
 */
public class XMenuGrammarX extends Activity {
    /**
     * Used as format arguments for the buy labels, so while a price is empty its place in the
     * label stays blank.
     */
    public String annualPrice = "";
    public AlertDialog infoDialog;
    public String lifetimePrice = "";
    public String monthlyPrice = "";
    public SharedPreferences preferences;
    /**
     * Read from "DALVIVEL" at creation; unlockAll sets it, and updateLayout hides the buy row
     * while it is true.
     */
    public boolean unlocked;
    public ArrayList<HashMap<String, String>> sections;
    public Button[] sectionButtons;
    /** The info dialog's row of buy buttons. */
    public View buyButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xmenugrammarx);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        unlocked = preferences.getBoolean("DALVIVEL", false);
        sections = AppUtilsKt.parseXmlElements(this, "grammar", "pverbs");
        // Exactly two buttons: updateList labels only these, reading the scores of the first two
        // sets.
        sectionButtons = new Button[]{findViewById(R.id.bSection1), findViewById(R.id.bSection2)};
        sectionButtons[0].setOnClickListener(new GrammarMenuClickListener(this));
        sectionButtons[1].setOnClickListener(v -> openSection(this, 2));
        findViewById(R.id.bInfo).setOnClickListener(v -> showInfo());
        Purchases.getSharedInstance().getOfferings(new XMenuGrammarXProductPriceListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateList();
    }

    public static void onNoEntitlement(XMenuGrammarX screen) {
        Toast.makeText(screen, R.string.grammar_no_purchases, Toast.LENGTH_SHORT).show();
    }

    /** Opens the verbs quiz on the set of section, counted from 1. */
    public static void openSection(XMenuGrammarX screen, int section) {
        Intent intent = new Intent(screen, XQuizGrammarPVerbs.class);
        // Section is counted from 1, so the second button's openSection(this, 2) reads
        // sections.get(1).
        intent.putExtra(screen.getString(R.string.intent_key_category), screen.sections.get(section - 1).get("set"));
        screen.startActivity(intent.putExtra("GRAMMAR_TYPE", "pverbs"));
        screen.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }

    public void showInfo() {
        View layout = getLayoutInflater().inflate(R.layout.d_xmenugrammarx, null);
        layout.findViewById(R.id.bPrivacy).setOnClickListener(new GrammarMenuPrivacyListener(this));
        layout.findViewById(R.id.bRestore).setOnClickListener(v -> Purchases.getSharedInstance().restorePurchases(new XMenuGrammarXRestoreListener(this)));
        int[] ids = {R.id.bMonthly, R.id.bAnnual, R.id.bLifetime};
        int[] labels = {R.string.grammar_monthly, R.string.grammar_annual, R.string.grammar_lifetime};
        String[] prices = {monthlyPrice, annualPrice, lifetimePrice};
        for (int i = 0; i < 3; i++) {
            // A copy for the lambda, since i changes across the loop; button i buys package i:
            // monthly 0, annual 1, lifetime 2.
            int packageIndex = i;
            Button buy = layout.findViewById(ids[i]);
            buy.setText(getString(labels[i], prices[i]));
            // The offerings are fetched again on each tap, and the listener gets the index of the
            // package to buy.
            buy.setOnClickListener(v -> Purchases.getSharedInstance().getOfferings(new GrammarPackagePurchaseListener(this, packageIndex)));
        }
        // Must be set before updateLayout runs, since that method shows or hides this row by the
        // unlocked flag.
        buyButtons = layout.findViewById(R.id.lBuy);
        updateLayout();
        // A new dialog is built on each tap, so price and unlock changes show the next time it
        // opens.
        infoDialog = AppHelpers.createDialog(this, layout);
        infoDialog.show();
    }

    public void unlockAll() {
        // Only the flag changes; the buy row follows it on the next updateLayout call.
        unlocked = true;
    }

    public void updateLayout() {
        buyButtons.setVisibility(unlocked ? View.GONE : View.VISIBLE);
    }

    public void updateList() {
        // One score per set, in "pverbs" order, which is the same order as sections.
        ArrayList<String> scores = XGrammarAnswers.readScores(this, "pverbs", sections.size());
        for (int i = 0; i < sectionButtons.length; i++) {
            int score = Integer.parseInt(scores.get(i));
            sectionButtons[i].setText(getString(R.string.grammar_section, sections.get(i).get("title"), score));
            // The cup drawable is looked up by the name getPrizeName gives for the score and
            // placed on the button's right side; a name with no drawable yields id 0, which leaves
            // that side empty.
            sectionButtons[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, getResources().getIdentifier(AppUtilsKt.getPrizeName(score), "drawable", getPackageName()), 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
