/*
 * Animator listener that sets the EasyCourse end overlay to GONE when its animation finishes,
 * taking it out of layout rather than only hiding it.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.EasyCourse;

public class EasyCourseEndHideListener extends AnimatorListenerAdapter {
    public final EasyCourse course;

    public EasyCourseEndHideListener(EasyCourse course) {
        this.course = course;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        course.endOverlay.setVisibility(View.GONE);
    }
}
