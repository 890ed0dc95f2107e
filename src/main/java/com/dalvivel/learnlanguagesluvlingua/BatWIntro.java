package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;

public class BatWIntro extends Activity {
    public SharedPreferences prefs;

    public static void onOptionClicked(BatWIntro screen, int value) {
    }
}
