/*
 * Closes the message dialog of the XMenuAlphabet screen on click. The dialog must already exist on
 * that menu when the click arrives.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class AlphabetMenuDismissListener implements View.OnClickListener {
    public final XMenuAlphabet menu;

    public AlphabetMenuDismissListener(XMenuAlphabet menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.messageDialog.dismiss();
    }
}
