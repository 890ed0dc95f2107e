/*
 * Forwards a click to XMenuAlphabet.handleMenuAction with the menu activity given at construction,
 * so one listener can serve that screen's menu control.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class AlphabetMenuActionListener implements View.OnClickListener {
    public final XMenuAlphabet alphabet;

    public AlphabetMenuActionListener(XMenuAlphabet alphabet) {
        this.alphabet = alphabet;
    }

    @Override
    public void onClick(View v) {
        XMenuAlphabet.handleMenuAction(alphabet);
    }
}
