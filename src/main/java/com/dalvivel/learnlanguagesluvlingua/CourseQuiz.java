package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public class CourseQuiz extends Activity {
    public View audioButton;
    public View bottomBar;
    public View closeButton;
    public View counterText;
    public AlertDialog dialog;
    public View endOverlay;
    public View extraView;
    public boolean extraVisible;
    public long fadeDuration;
    public View feedbackOverlay;
    public View feedbackView;
    public View firstChoice;
    public View firstOverlay;
    public View hintButton;
    public View optionOne;
    public View optionThree;
    public View optionTwo;
    public View overlay;
    public View pictureView;
    public View progressBar;
    public View progressView;
    public View questionLayout;
    public View questionText;
    public View questionView;
    public int quizState;
    public int roundState;
    public View scoreView;
    public View secondChoice;
    public View secondOverlay;
    public View skipButton;
    public View speakButton;
    public View startOverlay;
    public View thirdChoice;
    public View timerView;
    public View titleBar;
    public View topBar;
    public View translationButton;
    public boolean translationEnabled;

    public static void onSoundLoaded(CourseQuiz screen) {
    }

    public void onViewsShown() {
    }

    public void startRound() {
    }
}
