package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;

import com.revenuecat.purchases.Purchases;
import com.silvermoonapps.luvlingualearngerman.R;

import app.listeners.QuizGridPurchaseListener;
import app.util.AppHelpers;

/** One button per game on the set; a locked game opens the buy dialog instead. */
public class QuizGridMenu extends Activity {
    /** The games' names, passed as their type; ListenQuiz and WriteQuiz2 are MultiQuiz modes. */
    public static final String[] GAME_TYPES = {"TargetGame", "MultiQuiz", "ListenQuiz", "WriteQuiz", "WriteQuiz2", "PicQuiz", "SpeedQuiz", "DropPop", "MemoryGame", "WordGuess"};
    public static final Class<?>[] GAME_SCREENS = {TargetGame.class, MultiQuiz.class, MultiQuiz.class, WriteQuiz.class, MultiQuiz.class, PicQuiz.class, SpeedQuiz.class, DropPop.class, MemoryGame.class, WordGuess.class};
    /** The first games that are open without "DALVIVEL"; WordGuess is open too and gates its own levels. */
    public static final int FREE_GAMES = 3;

    public SharedPreferences prefs;
    public boolean unlocked;
    public Button[] gameButtons = new Button[GAME_TYPES.length];
    public AlertDialog dialog;
    public String xmlFile;
    public String category;

    /** Takes the stored "DALVIVEL" flag as the unlock state and closes the buy dialog. */
    public void applyUnlock() {
        unlocked = prefs.getBoolean("DALVIVEL", false);
        dialog.dismiss();
    }

    /** Shows the lock on each game past the free ones while not unlocked. */
    public void refreshViews() {
        for (int i = 0; i < gameButtons.length; i++) {
            gameButtons[i].setCompoundDrawablesWithIntrinsicBounds(!unlocked && i >= FREE_GAMES && GAME_SCREENS[i] != WordGuess.class ? R.drawable.a_crown : 0, 0, 0, 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_quizgridmenu);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        unlocked = prefs.getBoolean("DALVIVEL", false);
        xmlFile = AppHelpers.readExtra(this, R.string.intent_key_xml_file, "words1");
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");
        GridLayout grid = findViewById(R.id.lGames);
        for (int i = 0; i < GAME_TYPES.length; i++) {
            final int game = i;
            gameButtons[i] = new Button(this);
            gameButtons[i].setText(GAME_TYPES[i]);
            gameButtons[i].setOnClickListener(v -> {
                if (!unlocked && game >= FREE_GAMES && GAME_SCREENS[game] != WordGuess.class) {
                    showBuyDialog();
                } else {
                    QuizIntro.openSet(this, new Intent(this, GAME_SCREENS[game]).putExtra(getString(R.string.intent_key_type), GAME_TYPES[game]), xmlFile, category);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            grid.addView(gameButtons[i], params);
        }
        refreshViews();
    }

    /** The buy dialog: monthly, annual and lifetime buttons ask for the offerings. */
    public void showBuyDialog() {
        View layout = getLayoutInflater().inflate(R.layout.d_quizgridmenu, null);
        int[] buttons = {R.id.bMonthly, R.id.bAnnual, R.id.bLifetime};
        for (int i = 0; i < buttons.length; i++) {
            final int offer = i;
            layout.findViewById(buttons[i]).setOnClickListener(v -> Purchases.getSharedInstance().getOfferings(new QuizGridPurchaseListener(this, offer)));
        }
        dialog = AppHelpers.createDialog(this, layout);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
