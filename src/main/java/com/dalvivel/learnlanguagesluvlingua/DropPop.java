package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class DropPop extends Activity {
    public int loadedSoundCount;
    public boolean soundsReady;
}
