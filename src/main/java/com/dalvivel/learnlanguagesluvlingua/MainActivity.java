package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;

public class MainActivity extends Activity {
    public AlertDialog dialog;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public void continueLaunch() {
    }
}
