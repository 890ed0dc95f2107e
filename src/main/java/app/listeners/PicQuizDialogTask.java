/*
 * Shows the picture quiz's current dialog when run; quiz.dialog must already be assigned.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.PicQuiz;

public class PicQuizDialogTask implements Runnable {
    public final PicQuiz quiz;

    public PicQuizDialogTask(PicQuiz quiz) {
        this.quiz = quiz;
    }

    @Override public void run() {
        quiz.dialog.show();
    }
}
