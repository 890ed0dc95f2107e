/*
 * Hides the course quiz's feedback view when the attached animation ends; Android calls this after
 * a cancel too, so cancelled feedback is hidden as well.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizAnimationListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public CourseQuizAnimationListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override public void onAnimationEnd(Animator animation) {
        quiz.feedbackView.setVisibility(View.GONE);
    }
}
