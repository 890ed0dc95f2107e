package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

/**
 * When the fade ends, the second choice is set to GONE, freeing its space and touches.
 */
public class SecondChoiceFadeListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public SecondChoiceFadeListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.optionTwo.setVisibility(View.GONE);
    }
}
