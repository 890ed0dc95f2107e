/*
 * Click handler that closes the XQuizAlphabet2 dialog and then starts the quiz through the static
 * startQuiz.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet2;

public class XQuizAlphabet2DismissClickListener implements View.OnClickListener {

    public final XQuizAlphabet2 alphabet;

    public XQuizAlphabet2DismissClickListener(XQuizAlphabet2 xQuizAlphabet2) {
        alphabet = xQuizAlphabet2;
    }

    @Override
    public void onClick(View v) {
        alphabet.dialog.dismiss();
        XQuizAlphabet2.startQuiz(alphabet);
    }
}
