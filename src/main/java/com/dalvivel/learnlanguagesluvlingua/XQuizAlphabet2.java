package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

public class XQuizAlphabet2 extends Activity {
    public AlertDialog dialog;
    public View feedbackView;
    public View hintView;
    public AlertDialog resultDialog;

    public void restartQuiz() {
    }

    public static void startQuiz(XQuizAlphabet2 screen) {
    }
}
