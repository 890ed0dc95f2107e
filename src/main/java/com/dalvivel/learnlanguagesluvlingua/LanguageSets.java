package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.AudioManager;

public class LanguageSets extends Activity {
    /** The word sets in the order of the "pb" score list: a set's score sits at its index here. */
    public static final String[] SET_CATEGORIES = {"greetings1", "greetings2", "greetings3", "interests1", "interests2"};

    public AudioManager audioManager;
    public boolean expandHandlingEnabled;
    public int groupLimit;
    public int loadedSounds;
    public boolean soundsReady;

    public static void prepareGroup(LanguageSets screen, int value) {
    }

    public static void showGroup(LanguageSets screen, int value) {
    }
}
