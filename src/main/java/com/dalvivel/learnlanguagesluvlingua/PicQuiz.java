package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import c.b.b.a.a.InterstitialAd;

public class PicQuiz extends Activity {
    public InterstitialAd ad;
    public int adRetryCount;
    public boolean adRetrying;
    public AlertDialog dialog;

    public static void continueQuiz(PicQuiz screen) {
    }

    public static void onSoundLoaded(PicQuiz screen) {
    }
}
