package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.view.View;
import c.b.b.a.a.InterstitialAd;

public class EasyCourse extends Activity {
    public View endOverlay;
    public View feedbackOverlay;
    public View feedbackView;
    public boolean loadFailed;
    public View overlay;
    public InterstitialAd reloadTarget;
    public int retryCount;
    public View startOverlay;

    public void proceed() {
    }
}
