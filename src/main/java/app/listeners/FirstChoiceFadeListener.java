package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

/**
 * When the fade ends, the first choice is set to GONE, freeing its space and touches.
 */
public class FirstChoiceFadeListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public FirstChoiceFadeListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.optionOne.setVisibility(View.GONE);
    }
}
