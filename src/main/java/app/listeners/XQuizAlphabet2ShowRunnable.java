/*
 * Runnable that shows the XQuizAlphabet2 dialog when run, so the dialog's display can be scheduled
 * separately from its creation.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet2;

public class XQuizAlphabet2ShowRunnable implements Runnable {

    public final XQuizAlphabet2 alphabet;

    public XQuizAlphabet2ShowRunnable(XQuizAlphabet2 xQuizAlphabet2) {
        alphabet = xQuizAlphabet2;
    }

    @Override
    public void run() {
        alphabet.dialog.show();
    }
}
