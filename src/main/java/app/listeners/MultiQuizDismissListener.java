/*
 * Closes the MultiQuiz message dialog when the bound view is clicked; nothing else on the quiz
 * changes.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.MultiQuiz;

public class MultiQuizDismissListener implements View.OnClickListener {
    public final MultiQuiz quiz;

    public MultiQuizDismissListener(MultiQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onClick(View v) {
        quiz.messageDialog.dismiss();
    }
}
