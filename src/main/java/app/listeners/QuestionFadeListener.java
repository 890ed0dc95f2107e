package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

/**
 * When the fade ends, the question is set to GONE, freeing its space and touches.
 */
public class QuestionFadeListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public QuestionFadeListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.questionText.setVisibility(View.GONE);
    }
}
