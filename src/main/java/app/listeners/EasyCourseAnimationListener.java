/*
 * Hides the easy course's feedback view once its animation ends; GONE also frees the layout space
 * it took, and the end callback follows a cancel as well.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.EasyCourse;

public class EasyCourseAnimationListener extends AnimatorListenerAdapter {
    public final EasyCourse course;

    public EasyCourseAnimationListener(EasyCourse course) {
        this.course = course;
    }

    @Override public void onAnimationEnd(Animator animation) {
        course.feedbackView.setVisibility(View.GONE);
    }
}
