package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import c.b.b.a.a.InterstitialAd;

public class XQuizGrammarPVerbs extends Activity {
    public InterstitialAd ad;
    public int adRetryCount;
    public boolean adRetrying;
    public String[] answers;
    public String category;
    public String categoryKey;
    public String[] corrects;
    public String grammarType;
    public int loadedSoundCount;
    public String[] questions;
    public int score;
    public boolean soundsLoaded;
}
