package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

/**
 * When the fade ends, the third choice is set to GONE, freeing its space and touches.
 */
public class ThirdChoiceFadeListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public ThirdChoiceFadeListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.optionThree.setVisibility(View.GONE);
    }
}
