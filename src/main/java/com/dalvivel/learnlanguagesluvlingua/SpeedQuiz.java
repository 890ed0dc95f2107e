package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class SpeedQuiz extends Activity {
    public int loadedSounds;
    public boolean soundsLoaded;
}
