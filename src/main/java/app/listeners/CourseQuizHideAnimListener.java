/*
 * Animator end callback for a CourseQuiz. When the attached animation finishes, it sets the quiz
 * overlay to GONE, so the overlay no longer draws or takes layout space.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizHideAnimListener extends AnimatorListenerAdapter {

    public final CourseQuiz quiz;

    public CourseQuizHideAnimListener(CourseQuiz courseQuiz) {
        this.quiz = courseQuiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.overlay.setVisibility(View.GONE);
    }
}
