package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.listeners.AlphabetMenuActionListener;
import app.listeners.AlphabetMenuDismissListener;
import app.listeners.AlphabetMenuPrivacyListener;
import app.listeners.AlphabetMenuRestoreListener;
import app.listeners.AlphabetSoundLoadListener;
import app.listeners.AlphabetVolumeListener;
import app.listeners.DialogDismissListener;
import app.listeners.XMenuAlphabetClickListener;
import app.listeners.XMenuAlphabetDismissClickListener;
import app.listeners.XMenuAlphabetPurchaseListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/**
 * The letters of res/xml/alphabet.xml, each playing its sound; letters past the free ones need
 * "DALVIVEL". Its static helpers also serve XMenuAlphabetZH and the alphabet quizzes.
 */
public class XMenuAlphabet extends Activity {
    /** Letters free without "DALVIVEL". */
    public static final int FREE_LETTERS = 10;

    public AudioManager audioManager;
    public AlertDialog dialog;
    public AlertDialog infoDialog;
    public AlertDialog messageDialog;
    public SharedPreferences preferences;
    public boolean soundsLoaded;
    public SoundPool soundPool;
    public ArrayList<HashMap<String, String>> letters;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_xmenualphabet);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new AlphabetSoundLoadListener(this));
        letters = setUpLetters(this, audioManager, new AlphabetVolumeListener(this), soundPool);

        dialog = new AlertDialog.Builder(this).create();
        makeDialog(this, dialog, getString(R.string.alphabet_buy), getString(R.string.alphabet_buy_buttons),
                buy(0), buy(1), buy(2), new XMenuAlphabetDismissClickListener(this));
        infoDialog = new AlertDialog.Builder(this).create();
        makeDialog(this, infoDialog, getString(R.string.alphabet_info), getString(R.string.alphabet_info_buttons),
                new AlphabetMenuPrivacyListener(this), new AlphabetMenuRestoreListener(this), new DialogDismissListener(this, infoDialog));
        messageDialog = new AlertDialog.Builder(this).create();
        makeDialog(this, messageDialog, getString(R.string.alphabet_locked), getString(R.string.alphabet_ok),
                new AlphabetMenuDismissListener(this));

        findViewById(R.id.bPremium).setOnClickListener(new XMenuAlphabetClickListener(this));
        findViewById(R.id.bInfo).setOnClickListener(v -> infoDialog.show());
        findViewById(R.id.bQuizzes).setOnClickListener(new AlphabetMenuActionListener(this));

        refreshHeader();
        refreshList();
        refreshButtons();
    }

    /** A buy button: package i of the offering (monthly 0, annual 1, lifetime 2). */
    private View.OnClickListener buy(int i) {
        return v -> Purchases.getSharedInstance().getOfferings(new XMenuAlphabetPurchaseListener(this, i));
    }

    public static void handleMenuAction(XMenuAlphabet screen) {
        screen.startActivity(new Intent(screen, XMenuQuizAlphabet.class));
        screen.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }

    public static void onPurchaseClicked(XMenuAlphabet screen) {
        screen.dialog.show();
    }

    /** The premium button goes once everything is unlocked. */
    public void refreshButtons() {
        findViewById(R.id.bPremium).setVisibility(preferences.getBoolean("DALVIVEL", false) ? View.GONE : View.VISIBLE);
    }

    /** The note on locked letters goes once everything is unlocked. */
    public void refreshHeader() {
        findViewById(R.id.tLocked).setVisibility(preferences.getBoolean("DALVIVEL", false) ? View.GONE : View.VISIBLE);
    }

    public void refreshList() {
        showLetters(this, letters, preferences.getBoolean("DALVIVEL", false), v -> {
            if (soundsLoaded) {
                soundPool.play((Integer) v.getTag(), 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }, v -> messageDialog.show());
    }

    /**
     * Reads one set of alphabet.xml and loads each entry's sound into pool, keeping the sound id
     * under "id".
     */
    public static ArrayList<HashMap<String, String>> readSet(Context context, SoundPool pool, String set) {
        ArrayList<HashMap<String, String>> items = AppUtilsKt.parseXmlElements(context, "alphabet", set);
        for (HashMap<String, String> item : items) {
            int raw = context.getResources().getIdentifier(item.get("snd"), "raw", context.getPackageName());
            item.put("id", String.valueOf(pool.load(context, raw, 1)));
        }
        return items;
    }

    /** What both letter menus set up: the volume bar on the music stream, and the letters. */
    public static ArrayList<HashMap<String, String>> setUpLetters(Activity screen, AudioManager audio, SeekBar.OnSeekBarChangeListener volume, SoundPool pool) {
        LanguageSets.setupVolume(screen.findViewById(R.id.sbVolume), audio, volume);
        return readSet(screen, pool, "letter");
    }

    /**
     * Fills the letters grid, one button a letter tagged with its sound id: free letters (all
     * when unlocked) get tap, the others a lock mark and lockedTap.
     */
    public static void showLetters(Activity screen, ArrayList<HashMap<String, String>> letters, boolean unlocked, View.OnClickListener tap, View.OnClickListener lockedTap) {
        ViewGroup grid = screen.findViewById(R.id.gLetters);
        grid.removeAllViews();
        for (int i = 0; i < letters.size(); i++) {
            boolean locked = !unlocked && i >= FREE_LETTERS;
            Button button = new Button(screen);
            button.setAllCaps(false);
            button.setText((locked ? "🔒 " : "") + letters.get(i).get("de") + "\n" + letters.get(i).get("word"));
            button.setTag(Integer.valueOf(letters.get(i).get("id")));
            button.setOnClickListener(locked ? lockedTap : tap);
            grid.addView(button);
        }
    }

    /**
     * Builds dialog as WordGuessGameOverDialog builds its own: d_alphabet with text and one
     * button for each comma-separated label, the button's listener at the same place.
     */
    public static void makeDialog(Activity screen, AlertDialog dialog, String text, String labels, View.OnClickListener... listeners) {
        ViewGroup layout = (ViewGroup) screen.getLayoutInflater().inflate(R.layout.d_alphabet, null);
        ((TextView) layout.findViewById(R.id.tMessage)).setText(text);
        String[] names = labels.split(",");
        for (int i = 0; i < names.length; i++) {
            Button button = new Button(screen);
            button.setText(names[i]);
            button.setOnClickListener(listeners[i]);
            layout.addView(button);
        }
        dialog.setCancelable(false);
        AppHelpers.setDialogLayout(dialog, layout);
    }
}
