/*
 * Subclass of b_2 tied to a PicQuiz. Both overrides act on the quiz's ad through
 * AppHelpers.reload.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.PicQuiz;

import app.util.AppHelpers;
import c.b.b.a.a.b_2;

public class PicQuizBackHandler extends b_2 {

    public final PicQuiz quiz;

    public PicQuizBackHandler(PicQuiz picQuiz) {
        this.quiz = picQuiz;
    }

    @Override
    public void b(int errorCode) {
        // retry loading at most twice
        if (quiz.adRetryCount < 2) {
            quiz.adRetryCount++;
            // The count is stored on the quiz and never reset here. Starting from 0, two calls
            // raise it to 2, and later calls do nothing.
            quiz.adRetrying = true;
            AppHelpers.reload(quiz.ad);
        }
    }

    @Override
    public void a() {
        // The reload is requested before onBackPressed runs.
        AppHelpers.reload(quiz.ad);
        quiz.onBackPressed();
    }
}
