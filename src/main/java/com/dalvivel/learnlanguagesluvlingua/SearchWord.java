/*
 * Loads the searchable words, passing whether the "DALVIVEL" flag is unset, and lists each as a
 * German–English label. The labels go into an ArrayAdapter, and SearchWordTextWatcher is attached
 * to the search field. Picking a row maps its label back to its word, disables Play and starts
 * loading that word's sound. SearchWordLoadListener is the pool's load-complete listener, and Play
 * plays only while soundLoaded is true.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.silvermoonapps.luvlingualearngerman.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.listeners.SearchWordLoadListener;
import app.listeners.SearchWordTextWatcher;
import app.listeners.SearchWordVolumeSeekListener;
import app.util.AppHelpers;
import app.util.AppUtilsKt;

/** Searches the words as they are typed; a picked word's sound loads, then Play plays it. */
public class SearchWord extends Activity {
    public ArrayAdapter<String> adapter;
    public AudioManager audioManager;
    public View playButton;
    public boolean soundLoaded;
    public SoundPool soundPool;
    public int soundId;
    public List<HashMap<String, String>> words;
    /**
     * Labels in the same order as words, so a label's index in names is its word's index.
     */
    public List<String> names = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppHelpers.startScreen(this, R.layout.lay_searchword);

        boolean unlocked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("DALVIVEL", false);
        words = AppUtilsKt.readSearchLists(this, new String[]{"words1"}, !unlocked);
        for (HashMap<String, String> word : words) {
            names.add(getString(R.string.word_pair, word.get("de"), word.get("en")));
        }
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names);
        ListView wordList = findViewById(R.id.lWords);
        wordList.setAdapter(adapter);
        ((EditText) findViewById(R.id.eSearch)).addTextChangedListener(new SearchWordTextWatcher(this));

        soundPool = new SoundPool.Builder().build();
        soundPool.setOnLoadCompleteListener(new SearchWordLoadListener(this));
        playButton = findViewById(R.id.bPlay);
        wordList.setOnItemClickListener((parent, view, position, id) -> {
            // The word is found by its label rather than by the row position, so it matches
            // whatever rows the adapter shows; with duplicate labels, indexOf returns the first
            // match.
            String snd = words.get(names.indexOf(adapter.getItem(position))).get("snd");
            // Play stays disabled and silent from here until the new load completes, so the
            // previous word's sound cannot be played for this pick.
            soundLoaded = false;
            playButton.setEnabled(false);
            // A word without a snd value shows the contact_dev toast and leaves Play disabled.
            if (snd == null) {
                Toast.makeText(getApplicationContext(), getString(R.string.contact_dev), Toast.LENGTH_LONG).show();
            } else {
                soundId = soundPool.load(this, getResources().getIdentifier(snd, "raw", getPackageName()), 1);
            }
        });
        playButton.setOnClickListener(v -> {
            if (soundLoaded) {
                // Left and right volume 1, priority 0, no loop, normal rate.
                soundPool.play(soundId, 1, 1, 0, 0, 1);
            }
        });
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        LanguageSets.setupVolume(findViewById(R.id.sVolume), audioManager, new SearchWordVolumeSeekListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
    }
}
