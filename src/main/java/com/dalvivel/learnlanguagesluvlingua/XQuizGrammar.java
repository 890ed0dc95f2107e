package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class XQuizGrammar extends Activity {
    public String[] answers;
    public String category;
    public String categoryKey;
    public String[] corrects;
    public int loadedSoundCount;
    public String[] questions;
    public int score;
    public boolean soundsLoaded;

    public static void showNextQuestion(XQuizGrammar screen) {
    }
}
