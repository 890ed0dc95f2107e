/*
 * Click handler that passes the captured XMenuAlphabet to its static onPurchaseClicked, whichever
 * view was clicked.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class XMenuAlphabetClickListener implements View.OnClickListener {

    public final XMenuAlphabet alphabet;

    public XMenuAlphabetClickListener(XMenuAlphabet xMenuAlphabet) {
        this.alphabet = xMenuAlphabet;
    }

    @Override
    public void onClick(View v) {
        XMenuAlphabet.onPurchaseClicked(alphabet);
    }
}
