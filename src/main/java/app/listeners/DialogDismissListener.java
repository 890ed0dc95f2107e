/*
 * Closes the alert dialog given at construction when the view it listens to is clicked; in
 * Android, dismissing a dialog that is not showing has no effect.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class DialogDismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogDismissListener(XMenuAlphabet menu, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override public void onClick(View v) {
        dialog.dismiss();
    }
}
