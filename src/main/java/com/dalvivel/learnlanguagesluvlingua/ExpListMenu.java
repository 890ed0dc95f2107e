package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.SharedPreferences;

public class ExpListMenu extends Activity {
    public String annualPrice;
    public String lifetimePrice;
    public String monthlyPrice;
    public SharedPreferences preferences;
    public SharedPreferences sharedPreferences;

    public static void handleNoAccess(ExpListMenu screen) {
    }

    public static void onOptionClicked(ExpListMenu screen, int value) {
    }

    public void refreshList() {
    }

    public void removeAds() {
    }

    public void unlockAll() {
    }

    public void unlockItems() {
    }

    public void updateHeader() {
    }

    public void updateLayout() {
    }

    public void updateList() {
    }

    public void updateViews() {
    }
}
