/*
 * Animator end callback that sets the EasyCourse feedbackOverlay to GONE. The main overlay is left
 * to EasyCourseHideAnimListener.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.EasyCourse;

public class EasyCourseSecondHideListener extends AnimatorListenerAdapter {

    public final EasyCourse course;

    public EasyCourseSecondHideListener(EasyCourse easyCourse) {
        this.course = easyCourse;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        course.feedbackOverlay.setVisibility(View.GONE);
    }
}
