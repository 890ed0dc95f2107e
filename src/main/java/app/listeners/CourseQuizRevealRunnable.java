/*
 * Fades a CourseQuiz question screen into view. run() first records the quiz state. It then makes
 * three passes over the same set of views: it sets alpha to zero, makes each view VISIBLE, and
 * animates alpha to one over the quiz's fadeDuration. The translation button joins each pass only
 * when translationEnabled is true. After starting the fades, it calls onViewsShown at once,
 * without waiting for the animations to end.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizRevealRunnable implements Runnable {

    public final CourseQuiz quiz;

    public CourseQuizRevealRunnable(CourseQuiz courseQuiz) {
        this.quiz = courseQuiz;
    }

    @Override
    public void run() {

        // The shared quizState is updated before any view changes, so CourseQuiz code that reads
        // it during the reveal sees the new value.
        quiz.quizState = 4;

        // Alpha is zeroed before the views become VISIBLE, so no view shows at full opacity for a
        // frame before its fade begins from transparent.
        quiz.questionLayout.setAlpha(0f);
        quiz.questionText.setAlpha(0f);
        quiz.optionOne.setAlpha(0f);
        quiz.optionTwo.setAlpha(0f);
        quiz.optionThree.setAlpha(0f);
        quiz.audioButton.setAlpha(0f);
        quiz.hintButton.setAlpha(0f);
        // Every step for the translation button checks translationEnabled, so when it is false the
        // button's alpha, visibility and animation are left as they were.
        if (quiz.translationEnabled) quiz.translationButton.setAlpha(0f);
        quiz.progressBar.setAlpha(0f);
        quiz.counterText.setAlpha(0f);
        quiz.topBar.setAlpha(0f);
        quiz.bottomBar.setAlpha(0f);
        quiz.closeButton.setAlpha(0f);

        quiz.questionLayout.setVisibility(View.VISIBLE);
        quiz.questionText.setVisibility(View.VISIBLE);
        quiz.optionOne.setVisibility(View.VISIBLE);
        quiz.optionTwo.setVisibility(View.VISIBLE);
        quiz.optionThree.setVisibility(View.VISIBLE);
        quiz.audioButton.setVisibility(View.VISIBLE);
        quiz.hintButton.setVisibility(View.VISIBLE);
        if (quiz.translationEnabled) quiz.translationButton.setVisibility(View.VISIBLE);
        quiz.progressBar.setVisibility(View.VISIBLE);
        quiz.counterText.setVisibility(View.VISIBLE);
        quiz.topBar.setVisibility(View.VISIBLE);
        quiz.bottomBar.setVisibility(View.VISIBLE);
        quiz.closeButton.setVisibility(View.VISIBLE);

        // setListener(null) clears any listener left on this view's animator by an earlier
        // animate() call. Without it, a listener that hides the view at the end could fire after
        // this fade.
        quiz.questionLayout.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.questionText.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.optionOne.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.optionTwo.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.optionThree.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.audioButton.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.hintButton.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        if (quiz.translationEnabled) quiz.translationButton.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.progressBar.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.counterText.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.topBar.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.bottomBar.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);
        quiz.closeButton.animate().alpha(1f).setDuration(quiz.fadeDuration).setListener(null);

        // This runs as soon as the fades have been started, not when they finish.
        quiz.onViewsShown();
    }
}
