/*
 * Closes the XQuizAlphabet2 result dialog and then restarts the quiz, so a new run begins as soon
 * as the user leaves the result.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet2;

public class AlphabetQuizDismissListener implements View.OnClickListener {
    public final XQuizAlphabet2 quiz;

    public AlphabetQuizDismissListener(XQuizAlphabet2 quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View v) {
        quiz.resultDialog.dismiss();
        quiz.restartQuiz();
    }
}
