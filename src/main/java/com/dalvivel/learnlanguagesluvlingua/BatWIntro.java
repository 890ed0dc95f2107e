package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.IntroClickListener;
import app.listeners.IntroRestoreClickListener;
import app.util.AppHelpers;

/**
 * The premium intro shown at launch while nothing is unlocked: continue returns to the menu,
 * restore brings back earlier purchases.
 */
public class BatWIntro extends Activity {
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_batwintro);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        findViewById(R.id.bContinue).setOnClickListener(new IntroClickListener(this));
        findViewById(R.id.bRestore).setOnClickListener(new IntroRestoreClickListener(this));
    }

    /** Option 2 is continue: closes the intro back to the menu. */
    public static void onOptionClicked(BatWIntro screen, int option) {
        if (option == 2) {
            screen.finish();
            screen.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
        }
    }
}
