package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class XQuizAlphabet1 extends Activity {
    public static void onSoundLoaded(XQuizAlphabet1 screen) {
    }
}
