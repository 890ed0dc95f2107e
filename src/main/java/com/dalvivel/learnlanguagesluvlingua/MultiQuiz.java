package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public class MultiQuiz extends Activity {
    public int loadedSounds;
    public AlertDialog messageDialog;
    public boolean soundsReady;
    public View startButton;
}
