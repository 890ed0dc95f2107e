package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class XQuizPhrase extends Activity {
    public int loadedSoundCount;
    public boolean soundsReady;

    public static void onDelayElapsed(XQuizPhrase screen) {
    }
}
