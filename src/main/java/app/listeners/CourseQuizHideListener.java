/*
 * Sets the course quiz's first overlay to GONE when the animation ends, including after a cancel,
 * so it stops taking layout space and touches.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizHideListener extends AnimatorListenerAdapter {
    public final CourseQuiz courseQuiz;

    public CourseQuizHideListener(CourseQuiz courseQuiz) {
        this.courseQuiz = courseQuiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        courseQuiz.firstOverlay.setVisibility(View.GONE);
    }
}
