package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.view.View;

public class XQuizGrammarJA extends Activity {
    public View firstOverlay;
    public int loadedSounds;
    public View secondOverlay;
    public boolean soundsReady;
}
