package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import androidx.appcompat.app.AlertDialog;

public class MemoryGame extends Activity {
    public BaseAdapter adapter;
    public ImageView cardImage;
    public AlertDialog dialog;
    public int remaining;
    public int round;
    public int roundLimit;
    public int selectedCount;

    public static void finishGame(MemoryGame screen) {
    }

    public void resetBoard() {
    }

    public static void setDialogState(MemoryGame screen, boolean value) {
    }
}
