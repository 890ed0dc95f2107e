/*
 * Closes the XQuizAlphabetKanji result dialog and then restarts the quiz, so a new run begins as
 * soon as the user leaves the result.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabetKanji;

public class KanjiQuizDismissListener implements View.OnClickListener {
    public final XQuizAlphabetKanji quiz;

    public KanjiQuizDismissListener(XQuizAlphabetKanji quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View v) {
        quiz.resultDialog.dismiss();
        quiz.restartQuiz();
    }
}
