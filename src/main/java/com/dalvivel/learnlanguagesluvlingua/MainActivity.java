/*
 * The launcher screen hooks the first seven menu children to the menu screens by position and
 * builds the info dialog once. It requests purchaser info and posts MainActivityTask on the main
 * looper after 1500 ms. continueLaunch swaps the splash for the menu. The private open method
 * starts each screen with a right-to-left slide.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.MainActivityPrivacyClickListener;
import app.listeners.MainActivityRestoreClickListener;
import app.listeners.MainActivityTask;
import app.listeners.MainPurchaseListener;
import app.util.AppHelpers;

/**
 * The launcher: a short splash, then the main menu with a button to each menu screen and an info
 * dialog (privacy, restore). Opens the premium intro while "DALVIVEL" is not set.
 */
public class MainActivity extends Activity {
    /**
     * Built once in onCreate and shown again on each Info click.
     */
    public AlertDialog dialog;
    public SharedPreferences preferences;
    /**
     * The same object as preferences.
     */
    public SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_mainactivity);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        sharedPreferences = preferences;

        // The menu's first buttons open these screens, in this order; the last one is Info.
        ViewGroup menu = findViewById(R.id.lMenu);
        Class<?>[] screens = {LanguageSets.class, ExpListMenu.class, XMenuGrammar.class,
                XMenuGrammarX.class, XMenuAlphabet.class, XMenuAlphabetZH.class, SearchWord.class};
        // Child i opens screens[i], so lMenu must hold at least seven children; getChildAt returns
        // null past its last child.
        for (int i = 0; i < screens.length; i++) {
            // A final copy so that each anonymous listener keeps its own screen.
            final Class<?> screen = screens[i];
            menu.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(screen);
                }
            });
        }

        // Inflated without a parent; the dialog hosts this layout.
        View dialoglayout = getLayoutInflater().inflate(R.layout.d_mainactivity, null);
        dialoglayout.findViewById(R.id.bPrivacy).setOnClickListener(new MainActivityPrivacyClickListener(this));
        dialoglayout.findViewById(R.id.bRestore).setOnClickListener(new MainActivityRestoreClickListener(this));
        dialog = AppHelpers.createDialog(this, dialoglayout);
        findViewById(R.id.bInfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

        Purchases.getSharedInstance().getPurchaserInfo(new MainPurchaseListener(this));
        // The 1500 ms delay is how long the splash stays up.
        new Handler(Looper.getMainLooper()).postDelayed(new MainActivityTask(this), 1500);
    }

    public void continueLaunch() {
        findViewById(R.id.tSplash).setVisibility(View.GONE);
        findViewById(R.id.lMenu).setVisibility(View.VISIBLE);
        // The default of false treats a missing key as not set.
        if (!preferences.getBoolean("DALVIVEL", false)) {
            open(BatWIntro.class);
        }
    }

    /**
     * Every menu screen, and the premium intro, opens through here with the same slide.
     */
    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
        overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }
}
