package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.AudioManager;
import android.view.View;
import android.widget.ArrayAdapter;

public class SearchWord extends Activity {
    public ArrayAdapter<String> adapter;
    public AudioManager audioManager;
    public View playButton;
    public boolean soundLoaded;
}
