package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public class XQuizAlphabetKanji extends Activity {
    public View firstOverlay;
    public int loadedSounds;
    public AlertDialog resultDialog;
    public View secondOverlay;
    public boolean soundsReady;

    public void restartQuiz() {
    }
}
