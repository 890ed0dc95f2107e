/*
 * Click handler that only closes the XMenuAlphabet dialog and changes no other state.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class XMenuAlphabetDismissClickListener implements View.OnClickListener {

    public final XMenuAlphabet alphabet;

    public XMenuAlphabetDismissClickListener(XMenuAlphabet xMenuAlphabet) {
        alphabet = xMenuAlphabet;
    }

    @Override
    public void onClick(View v) {
        alphabet.dialog.dismiss();
    }
}
