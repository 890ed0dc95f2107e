package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class WriteQuiz extends Activity {
}
