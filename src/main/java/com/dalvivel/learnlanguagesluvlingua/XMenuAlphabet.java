package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import androidx.appcompat.app.AlertDialog;

public class XMenuAlphabet extends Activity {
    public AudioManager audioManager;
    public AlertDialog dialog;
    public AlertDialog infoDialog;
    public AlertDialog messageDialog;
    public SharedPreferences preferences;
    public boolean soundsLoaded;

    public static void handleMenuAction(XMenuAlphabet screen) {
    }

    public static void onPurchaseClicked(XMenuAlphabet screen) {
    }

    public void refreshButtons() {
    }

    public void refreshHeader() {
    }

    public void refreshList() {
    }

    public void unlockAll() {
    }

    public void updateLayout() {
    }

    public void updateList() {
    }
}
