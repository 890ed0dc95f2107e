/*
 * The course menu lists two chapters, each with one child per ten-word set read from "words1".
 * Each child shows the best score for that chapter's type. onCreate builds the names and crown
 * flags, and refreshList fills in the scores, first through onResume and again on every return. A
 * child below FREE_SETS, or any child once unlockItems has set adapter.noCrowns, opens CourseQuiz
 * for chapter 0 or EasyCourse for chapter 1 with that set's category. Any other child opens the
 * premium dialog. The Purchases callbacks and the static helpers act on the screen passed to them.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.ExpListMenuClickListener;
import app.listeners.ExpListMenuRestoreClickListener;
import app.listeners.ExpMenuPurchaseListener;
import app.listeners.ExpOfferingsListener;
import app.listeners.ScoreThresholdSetAdapter;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The course menu: the chapters "Course" and "Easy", each listing the lesson sets with their best
 * score. A lesson opens CourseQuiz or EasyCourse; lessons past the free ones wear a crown and open
 * the premium dialog until everything is unlocked.
 */
public class ExpListMenu extends Activity {
    /**
     * The index order matters: TYPES[i] is chapter i's score type, and chapter position 0 opens
     * CourseQuiz.
     */
    public static final String[] GROUPS = {"Course", "Easy"};
    /** The score type of each chapter. */
    public static final String[] TYPES = {"course", "easy"};
    /**
     * Children at positions below this open without unlocking.
     */
    public static final int FREE_SETS = 2;

    /**
     * The prices show as "-" in the premium dialog until something replaces them.
     */
    public String annualPrice = "-";
    public String lifetimePrice = "-";
    public String monthlyPrice = "-";
    /**
     * Both fields hold the same preferences object (see onCreate).
     */
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public ScoreThresholdSetAdapter adapter;
    public View premiumButton;
    public View adSlot;
    /**
     * Whole ten-word sets only. With integer division, 25 words give 2 sets and the last 5 words
     * get no lesson.
     */
    public int setCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_explistmenu);

        preferences = sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        premiumButton = findViewById(R.id.bPremium);
        adSlot = findViewById(R.id.tAdSlot);
        ExpandableListView list = findViewById(R.id.elvCourse);

        // Ten words a set; a lesson is named after its first word.
        ArrayList<HashMap<String, String>> words = AppUtilsKt.readLessonSets(this, new String[]{"words1"});
        // For example, 30 words give setCount 3.
        setCount = words.size() / 10;
        HashMap<String, List<String>> children = new HashMap<>();
        HashMap<String, List<String>> crownFlags = new HashMap<>();
        for (String group : GROUPS) {
            List<String> names = new ArrayList<>();
            List<String> flags = new ArrayList<>();
            for (int i = 0; i < setCount; i++) {
                // Set i is named after word i * 10, so lesson 2 (i = 1) takes its name from word
                // 10.
                names.add(getString(R.string.course_lesson, i + 1, words.get(i * 10).get("de")));
                // With FREE_SETS 2 the flags read "1", "1", "0", "0", and so on.
                flags.add(i < FREE_SETS ? "1" : "0");
            }
            children.put(group, names);
            crownFlags.put(group, flags);
        }
        // The scores map starts empty; refreshList fills it because onResume runs after onCreate.
        adapter = new ScoreThresholdSetAdapter(this, GROUPS, children, new HashMap<>(), crownFlags, getResources().getDisplayMetrics().widthPixels / 10, preferences.getBoolean("DALVIVEL", false), false);
        list.setAdapter(adapter);
        // Every chapter starts expanded.
        for (int i = 0; i < GROUPS.length; i++) {
            list.expandGroup(i);
        }
        list.setOnChildClickListener((parent, v, group, child, id) -> {
            // The lock reads adapter.noCrowns at each click, so after unlockItems every child
            // opens a lesson.
            if (child >= FREE_SETS && !adapter.noCrowns) {
                onOptionClicked(this, 2);
                return true;
            }
            // The category is chosen by child position in LanguageSets.SET_CATEGORIES, so child 1
            // opens "greetings2" in either chapter.
            startActivity(new Intent(this, group == 0 ? CourseQuiz.class : EasyCourse.class)
                    .putExtra(getString(R.string.intent_key_xml_file), "words1")
                    .putExtra(getString(R.string.intent_key_category), LanguageSets.SET_CATEGORIES[child]));
            overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
            return true;
        });
        premiumButton.setOnClickListener(new ExpListMenuClickListener(this));

        // Both requests answer later through listeners that hold this screen.
        Purchases.getSharedInstance().getOfferings(new ExpOfferingsListener(this));
        Purchases.getSharedInstance().getPurchaserInfo(new ExpMenuPurchaseListener(this));
    }

    /** Back from a lesson, the scores it raised show. */
    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }

    /**
     * This is the counterpart of removeAds: it shows the ad slot that removeAds hides.
     */
    public static void handleNoAccess(ExpListMenu screen) {
        screen.adSlot.setVisibility(View.VISIBLE);
    }

    /** Option 2 opens the premium dialog: the prices and a restore button. */
    public static void onOptionClicked(ExpListMenu screen, int option) {
        // Every option other than 2 is ignored.
        if (option != 2) {
            return;
        }
        View layout = screen.getLayoutInflater().inflate(R.layout.d_explistmenu, null);
        ((TextView) layout.findViewById(R.id.tPrices)).setText(screen.getString(R.string.course_prices, screen.monthlyPrice, screen.annualPrice, screen.lifetimePrice));
        layout.findViewById(R.id.bRestore).setOnClickListener(new ExpListMenuRestoreClickListener(screen));
        AppHelpers.createDialog(screen, layout).show();
    }

    /** Reads each chapter's scores again and redraws the list. */
    public void refreshList() {
        for (int i = 0; i < GROUPS.length; i++) {
            // Each chapter's list has setCount entries parsed from its type's stored string,
            // defaulting to "0" when nothing has been saved.
            adapter.scores.put(GROUPS[i], AppUtilsKt.parseIntList(setCount, preferences.getString(AppUtilsKt.getQuizPreferenceKey(TYPES[i]), "0")));
        }
        adapter.notifyDataSetChanged();
    }

    public void removeAds() {
        adSlot.setVisibility(View.GONE);
    }

    public void unlockItems() {
        // This only sets the flag; the click listener checks it on each later click.
        adapter.noCrowns = true;
    }

    /** Everything is unlocked: the premium offer goes. */
    public void updateViews() {
        premiumButton.setVisibility(View.GONE);
    }
}
