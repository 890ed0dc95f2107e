package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;

public class QuizGridMenu extends Activity {
    public SharedPreferences prefs;

    public void applyUnlock() {
    }

    public void refreshViews() {
    }
}
