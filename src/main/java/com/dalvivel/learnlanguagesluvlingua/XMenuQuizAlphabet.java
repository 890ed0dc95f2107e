package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;

public class XMenuQuizAlphabet extends Activity {
    public SharedPreferences sharedPreferences;

    public static void handleNoAccess(XMenuQuizAlphabet screen) {
    }

    public void removeAds() {
    }

    public void unlockItems() {
    }
}
