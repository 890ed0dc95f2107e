/*
 * Lists every word of the set chosen by the xmlFile and category extras as a button labelled with
 * its German and English forms. Each word's sound is loaded into one SoundPool, and each button
 * gets its position through QuizIntroPlayClickListener. Start passes the same set on to
 * QuizGridMenu through openSet, which the grid also uses to start a game.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.HashMap;
import java.util.List;

import app.listeners.QuizIntroPlayClickListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/** The words of one set, each with its play button; Start opens the games on the set. */
public class QuizIntro extends Activity {
    /**
     * Sound ID per word, by list position; 0 for a word without a snd value.
     */
    public int[] soundIds;
    public SoundPool soundPool;
    public String xmlFile;
    public String category;

    /** Starts intent on the set given by xmlFile and category, sliding forward. */
    public static void openSet(Activity from, Intent intent, String xmlFile, String category) {
        // Both extras are keyed by string resources, the same keys that readExtra is given in
        // onCreate.
        from.startActivity(intent.putExtra(from.getString(R.string.intent_key_xml_file), xmlFile)
                .putExtra(from.getString(R.string.intent_key_category), category));
        // overridePendingTransition only affects the transition when it is called right after
        // startActivity, so it must stay after that call.
        from.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_quizintro);

        xmlFile = AppHelpers.readExtra(this, R.string.intent_key_xml_file, "words1");
        category = AppHelpers.readExtra(this, R.string.intent_key_category, "greetings1");
        List<HashMap<String, String>> words = AppUtilsKt.parseXmlElements(this, xmlFile, category);

        soundPool = new SoundPool.Builder().build();
        soundIds = new int[words.size()];
        LinearLayout wordList = findViewById(R.id.lWords);
        for (int i = 0; i < words.size(); i++) {
            String snd = words.get(i).get("snd");
            soundIds[i] = snd == null ? 0 : soundPool.load(this, getResources().getIdentifier(snd, "raw", getPackageName()), 1);
            Button play = new Button(this);
            play.setAllCaps(false);
            play.setText(getString(R.string.play_word, getString(R.string.word_pair, words.get(i).get("de"), words.get(i).get("en"))));
            play.setOnClickListener(new QuizIntroPlayClickListener(this, i));
            wordList.addView(play);
        }
        // Start hands on the set read above, so the grid and its games work on the same file and
        // category.
        findViewById(R.id.bStart).setOnClickListener(v -> openSet(this, new Intent(this, QuizGridMenu.class), xmlFile, category));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed, which finishes the screen, so the backward slide
        // applies to that finish.
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
