/*
 * Lists the three alphabet quizzes with their best scores and opens the quiz activity at the
 * tapped row's place. TYPES and QUIZZES are read by the same row index, here and in
 * XQuizAlphabet1.showResult, which stores a score under the row's type at place row. Both arrays
 * and the titles array must therefore keep the same length and order. Rows are filled in onResume;
 * the ad slot and the adapter's unlock flag change only through handleNoAccess, removeAds and
 * unlockItems.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;

import app.listeners.QuizAlphabetPurchaseListener;
import app.listeners.QuizRowAdapter;
import app.listeners.RowItem;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The alphabet quizzes, one row each with its best score and cup. Quiz i keeps its score at
 * place i of the comma list of its type.
 */
public class XMenuQuizAlphabet extends Activity {
    /**
     * Rows 0 and 1 share the "alpq" list, at places 0 and 1, while row 2 keeps its score at place
     * 2 of the "kjq" list, so each list is read as three numbers long.
     */
    public static final String[] TYPES = {"alpq", "alpq", "kjq"};
    public static final Class<?>[] QUIZZES = {XQuizAlphabet1.class, XQuizAlphabet2.class, XQuizAlphabetKanji.class};

    public SharedPreferences sharedPreferences;
    public QuizRowAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xmenuquizalphabet);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        int size = AppUtilsKt.getRowHeight(getResources().getDisplayMetrics().widthPixels);
        adapter = new QuizRowAdapter(this, new ArrayList<>(), size, sharedPreferences.getBoolean("DALVIVEL", false), "alphabet");
        ListView list = findViewById(R.id.lvQuizzes);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, i, id) -> {
            // The row position indexes QUIZZES directly, so the rows must stay in TYPES order.
            startActivity(new Intent(this, QUIZZES[i]));
            overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        });
        Purchases.getSharedInstance().getPurchaserInfo(new QuizAlphabetPurchaseListener(this));
    }

    /** The rows are built again on each return, so a raised score shows. */
    @Override
    protected void onResume() {
        super.onResume();
        String[] titles = getResources().getStringArray(R.array.alphabet_quizzes);
        adapter.items.clear();
        for (int i = 0; i < TYPES.length; i++) {
            // Worked case: for row 1, the stored "alpq" string (or "0" if none is stored) is read
            // as three numbers and place 1 is taken; parseInt then turns that text into the score.
            int score = Integer.parseInt(AppUtilsKt.parseIntList(TYPES.length, sharedPreferences.getString(AppUtilsKt.getQuizPreferenceKey(TYPES[i]), "0")).get(i));
            adapter.items.add(new RowItem(titles[i], score + "%", AppUtilsKt.getPrizeName(score), "a_circle_o_sel", "mi_language"));
        }
        adapter.notifyDataSetChanged();
    }

    public static void handleNoAccess(XMenuQuizAlphabet screen) {
        screen.findViewById(R.id.adSlot).setVisibility(View.VISIBLE);
    }

    /**
     * Hides the ad slot that handleNoAccess shows.
     */
    public void removeAds() {
        findViewById(R.id.adSlot).setVisibility(View.GONE);
    }

    public void unlockItems() {
        // Flips the adapter's flag in place and redraws, without rebuilding the rows.
        adapter.unlocked = true;
        adapter.notifyDataSetChanged();
    }
}
