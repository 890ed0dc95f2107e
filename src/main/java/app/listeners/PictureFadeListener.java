package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

/**
 * When the fade ends, the picture is set to GONE, freeing its space and touches.
 */
public class PictureFadeListener extends AnimatorListenerAdapter {
    public final CourseQuiz quiz;

    public PictureFadeListener(CourseQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        quiz.questionLayout.setVisibility(View.GONE);
    }
}
