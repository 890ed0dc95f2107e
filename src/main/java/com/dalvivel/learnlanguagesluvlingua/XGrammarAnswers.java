package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;

public class XGrammarAnswers extends Activity {
}
