package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class XQuizGrammarAdj extends Activity {
    public int loadedSounds;
    public boolean soundsLoaded;
}
