package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class TargetGame extends Activity {
    public String[] answers;
    public String[] corrects;
    public String keyFileName;
    public String keyGameType;
    public String keyLanguage;
    public String keyScore;
    public String keySetName;
    public String language;
    public String[] questions;
    public int score;
}
