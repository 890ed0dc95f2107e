/*
 * Closes the picture quiz dialog on click and then lets the quiz continue, so the next step starts
 * with the dialog gone.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.PicQuiz;

public class PicQuizDismissListener implements View.OnClickListener {
    public final PicQuiz quiz;

    public PicQuizDismissListener(PicQuiz quiz) {
        this.quiz = quiz;
    }

    @Override public void onClick(View v) {
        quiz.dialog.dismiss();
        PicQuiz.continueQuiz(quiz);
    }
}
