package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.media.SoundPool;
import androidx.appcompat.app.AlertDialog;
import app.listeners.AchievementTracker;
import c.b.b.a.a.InterstitialAd;

public class WordGuess extends Activity {
    public AchievementTracker achievements;
    public int buttonSize;
    public AlertDialog dialog;
    public int freeLevels;
    public String gameMode;
    public int gameOverSound;
    public AlertDialog infoDialog;
    public InterstitialAd interstitialAd;
    public String language;
    public int level;
    public boolean muted;
    public int pointsStep;
    public SharedPreferences preferences;
    public SharedPreferences prefs;
    public int roundIndex;
    public String scoreText;
    public SharedPreferences sharedPreferences;
    public boolean skipAds;
    public SoundPool soundPool;

    public void applyMode() {
    }

    public void applyUnlock() {
    }

    public static void goToMenu(WordGuess screen) {
    }

    public static void handleNotPurchased(WordGuess screen) {
    }

    public void loadWords() {
    }

    public void nextLevel() {
    }

    public void refreshPremiumState() {
    }

    public void restartGame() {
    }

    public void startGame() {
    }

    public void updateLayout() {
    }
}
