/*
 * Animator listener that sets the CourseQuiz start overlay to GONE when its animation ends, so it
 * no longer covers the quiz or takes up its space.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizStartHideListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public CourseQuizStartHideListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.startOverlay.setVisibility(View.GONE);
    }
}
