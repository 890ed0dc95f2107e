/*
 * Hides the alphabet quiz's feedback view when the animation it is attached to ends, including
 * after a cancel, since Android calls the end callback then too.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet2;

public class AlphabetAnimationEndListener extends AnimatorListenerAdapter {
    public final XQuizAlphabet2 quiz;

    public AlphabetAnimationEndListener(XQuizAlphabet2 quiz) {
        this.quiz = quiz;
    }

    @Override public void onAnimationEnd(Animator animation) {
        quiz.feedbackView.setVisibility(View.GONE);
    }
}
