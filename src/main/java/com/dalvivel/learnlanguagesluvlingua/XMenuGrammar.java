package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;

public class XMenuGrammar extends Activity {
    public SharedPreferences prefs;

    public void applyUnlock() {
    }

    public static void onOptionClicked(XMenuGrammar screen, int value) {
    }
}
