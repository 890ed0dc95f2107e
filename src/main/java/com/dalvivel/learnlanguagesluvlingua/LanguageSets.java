/*
 * This screen lists the word sets grouped under the titles in R.array.set_groups, with a click
 * sound and a music-volume bar. onCreate sets up the sound pool, the volume bar and the list
 * listeners, then sets expandHandlingEnabled. onResume rebuilds the adapter each time from the
 * stored "pb" scores. A set flagged "0" swallows the click; any other set plays the click sound
 * once soundsReady is true and passes its file and category to QuizIntro.openSet. The static
 * helpers act on the screen passed to them.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ExpandableListView;
import android.widget.SeekBar;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.LanguageSetsExpandListener;
import app.listeners.LanguageSetsGroupClickListener;
import app.listeners.LanguageSetsLoadListener;
import app.listeners.LanguageSetsVolumeListener;
import app.listeners.ScoredSetsAdapter;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The word sets by group (R.array.set_groups; group g's sets are read from "words" + (g + 1) and
 * named by its lower-case title and a number). A set opens QuizIntro unless it is locked.
 */
public class LanguageSets extends Activity {
    /** The word sets in the order of the "pb" score list: a set's score sits at its index here. */
    public static final String[] SET_CATEGORIES = {"greetings1", "greetings2", "greetings3", "interests1", "interests2"};
    /** The first sets of each group that are open without "DALVIVEL". */
    public static final int FREE_SETS = 1;

    public AudioManager audioManager;
    public boolean expandHandlingEnabled;
    /**
     * The number of groups, copied from groups in onCreate.
     */
    public int groupLimit;
    public int loadedSounds;
    /**
     * The click sound plays only while this is true.
     */
    public boolean soundsReady;
    public ExpandableListView listView;
    public SharedPreferences prefs;
    public SoundPool soundPool;
    /**
     * Sample id returned by soundPool.load for the click sound.
     */
    public int clickSound;
    public String[] groups;

    /**
     * Collapses every group except groupPosition, up to groupLimit.
     */
    public static void prepareGroup(LanguageSets screen, int groupPosition) {
        for (int i = 0; i < screen.groupLimit; i++) {
            if (i != groupPosition) {
                screen.listView.collapseGroup(i);
            }
        }
    }

    public static void showGroup(LanguageSets screen, int groupPosition) {
        screen.listView.setSelectedGroup(groupPosition);
    }

    /** Gives the volume bar the music stream's range and level, then the listener. */
    public static void setupVolume(SeekBar bar, AudioManager audioManager, SeekBar.OnSeekBarChangeListener listener) {
        bar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        bar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        bar.setOnSeekBarChangeListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_languagesets);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Group titles; position g also selects the file "words" + (g + 1).
        groups = getResources().getStringArray(R.array.set_groups);
        groupLimit = groups.length;
        listView = findViewById(R.id.lSets);

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new LanguageSetsLoadListener(this));
        // The id is kept so that play can use it.
        clickSound = soundPool.load(this, R.raw.snd_click, 1);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The bar uses the music stream, the same stream whose range and level setupVolume reads.
        setupVolume(findViewById(R.id.sVolume), audioManager, new LanguageSetsVolumeListener(this));

        listView.setOnGroupExpandListener(new LanguageSetsExpandListener(this));
        listView.setOnGroupClickListener(new LanguageSetsGroupClickListener(this));
        listView.setOnChildClickListener((parent, v, group, child, id) -> {
            ScoredSetsAdapter adapter = (ScoredSetsAdapter) listView.getExpandableListAdapter();
            // A flag of "0" marks a locked set; returning true consumes the click so nothing
            // opens.
            if (adapter.crownFlags.get(groups[group]).get(child).equals("0")) {
                return true;
            }
            if (soundsReady) {
                soundPool.play(clickSound, 1, 1, 0, 0, 1);
            }
            // For example, group 0 titled "Greetings" with child 1 opens file "words1", category
            // "greetings2".
            QuizIntro.openSet(this, new Intent(this, QuizIntro.class), "words" + (group + 1), groups[group].toLowerCase() + (child + 1));
            return true;
        });
        // This is set only after every listener is attached.
        expandHandlingEnabled = true;
    }

    /** Builds the list again here, so that a score raised by a finished quiz shows on return. */
    @Override
    protected void onResume() {
        super.onResume();
        // One score per entry of SET_CATEGORIES, defaulting to "0" when nothing is stored.
        List<String> allScores = AppUtilsKt.parseIntList(SET_CATEGORIES.length, prefs.getString(AppUtilsKt.getQuizPreferenceKey("pb"), "0"));
        boolean unlocked = prefs.getBoolean("DALVIVEL", false);
        HashMap<String, List<String>> children = new HashMap<>(), scores = new HashMap<>(), crownFlags = new HashMap<>();
        for (String group : groups) {
            List<String> names = new ArrayList<>(), setScores = new ArrayList<>(), flags = new ArrayList<>();
            for (int i = 0; i < SET_CATEGORIES.length; i++) {
                // A set belongs to a group when its category starts with the group's lower-case
                // title. Under "Greetings", greetings1 to greetings3 become "Greetings 1" to
                // "Greetings 3", with scores taken from indices 0 to 2.
                if (SET_CATEGORIES[i].startsWith(group.toLowerCase())) {
                    // The flag is added before the name, so names.size() is this set's position in
                    // the group. Without "DALVIVEL", only position 0 gets "1".
                    flags.add(unlocked || names.size() < FREE_SETS ? "1" : "0");
                    names.add(group + " " + (names.size() + 1));
                    setScores.add(allScores.get(i));
                }
            }
            children.put(group, names);
            scores.put(group, setScores);
            crownFlags.put(group, flags);
        }
        // A fresh adapter on every resume also picks up a change to "DALVIVEL".
        listView.setAdapter(new ScoredSetsAdapter(this, groups, children, scores, crownFlags, getResources().getDisplayMetrics().widthPixels / 8, false, false));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
