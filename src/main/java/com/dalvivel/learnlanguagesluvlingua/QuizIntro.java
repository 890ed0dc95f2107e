package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.media.SoundPool;

public class QuizIntro extends Activity {
    public int[] soundIds;
    public SoundPool soundPool;
}
