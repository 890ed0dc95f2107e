/*
 * Builds the letters menu from XMenuAlphabet's helpers: setUpLetters gives the volume bar and
 * loads each letter's sound, and showLetters fills the grid. The purchaser-info request at the end
 * of onCreate is answered elsewhere. The ad slot and the restore button change only through
 * handleNoAccess, removeAds and unlockItems.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AlphabetMenuPurchaseListener;
import app.listeners.VolumeSeekListener;
import app.listeners.XMenuAlphabetZHRestoreListener;
import app.util.AppHelpers;

/**
 * XMenuAlphabet's letters menu with an ad slot instead of its dialogs: the letters, the volume
 * bar and the restore button.
 */
public class XMenuAlphabetZH extends Activity {
    public AudioManager audioManager;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> letters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xmenualphabetzh);

        // Both fields hold the same default preferences object, so either name reads the same
        // "DALVIVEL" flag.
        preferences = sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        soundPool = new SoundPool.Builder().build();
        // Loads each letter's sound into soundPool and keeps its id under "id", which showLetters
        // then puts on each button's tag.
        letters = XMenuAlphabet.setUpLetters(this, audioManager, new VolumeSeekListener(this), soundPool);
        findViewById(R.id.bRestore).setOnClickListener(new XMenuAlphabetZHRestoreListener(this));
        refreshList();
        Purchases.getSharedInstance().getPurchaserInfo(new AlphabetMenuPurchaseListener(this));
    }

    /**
     * Shows the ad slot; removeAds hides the same view again.
     */
    public static void handleNoAccess(XMenuAlphabetZH screen) {
        screen.findViewById(R.id.adSlot).setVisibility(View.VISIBLE);
    }

    public void refreshList() {
        // Locked letters get a null listener, so tapping one plays nothing. Free letters, or all
        // of them once "DALVIVEL" is true, play the sound id from their tag once, at full volume
        // and normal rate.
        XMenuAlphabet.showLetters(this, letters, preferences.getBoolean("DALVIVEL", false),
                v -> soundPool.play((Integer) v.getTag(), 1.0f, 1.0f, 0, 0, 1.0f), null);
    }

    public static void removeAds(XMenuAlphabetZH screen) {
        screen.findViewById(R.id.adSlot).setVisibility(View.GONE);
    }

    /** With everything unlocked there is nothing left to restore. */
    public void unlockItems() {
        findViewById(R.id.bRestore).setVisibility(View.GONE);
    }
}
