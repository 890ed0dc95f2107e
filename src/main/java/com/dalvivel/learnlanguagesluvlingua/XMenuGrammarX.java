package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;
import androidx.appcompat.app.AlertDialog;

public class XMenuGrammarX extends Activity {
    public String annualPrice;
    public AlertDialog infoDialog;
    public String lifetimePrice;
    public String monthlyPrice;
    public SharedPreferences preferences;

    public static void onNoEntitlement(XMenuGrammarX screen) {
    }

    public static void openSection(XMenuGrammarX screen, int value) {
    }

    public void unlockAll() {
    }

    public void updateLayout() {
    }

    public void updateList() {
    }
}
