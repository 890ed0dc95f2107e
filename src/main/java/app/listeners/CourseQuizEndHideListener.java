/*
 * Animator listener that sets the CourseQuiz end overlay to GONE once its animation finishes,
 * taking it out of layout rather than only hiding it.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizEndHideListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public CourseQuizEndHideListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.endOverlay.setVisibility(View.GONE);
    }
}
