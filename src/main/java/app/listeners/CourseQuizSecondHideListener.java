/*
 * Animator end callback that sets the CourseQuiz feedbackOverlay to GONE. It is kept separate from
 * the main overlay, which CourseQuizHideAnimListener handles.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizSecondHideListener extends AnimatorListenerAdapter {

    public final CourseQuiz quiz;

    public CourseQuizSecondHideListener(CourseQuiz courseQuiz) {
        this.quiz = courseQuiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.feedbackOverlay.setVisibility(View.GONE);
    }
}
