/*
 * Sets the easy course's overlay to GONE when the animation ends, also after a cancel, so it stops
 * taking layout space and touches.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.EasyCourse;

public class EasyCourseHideListener extends AnimatorListenerAdapter {
    public final EasyCourse course;

    public EasyCourseHideListener(EasyCourse course) {
        this.course = course;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        course.overlay.setVisibility(View.GONE);
    }
}
