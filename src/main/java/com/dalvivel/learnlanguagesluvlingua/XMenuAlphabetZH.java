package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;

public class XMenuAlphabetZH extends Activity {
    public AudioManager audioManager;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public static void handleNoAccess(XMenuAlphabetZH screen) {
    }

    public void refreshList() {
    }

    public static void removeAds(XMenuAlphabetZH screen) {
    }

    public void unlockAll() {
    }

    public void unlockItems() {
    }

    public static void updateLayout(XMenuAlphabetZH screen) {
    }

    public void updateList() {
    }
}
