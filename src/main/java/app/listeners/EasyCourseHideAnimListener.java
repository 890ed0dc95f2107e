/*
 * Animator end callback for an EasyCourse. When the attached animation finishes, it sets the
 * course overlay to GONE, so the overlay stops drawing and taking layout space.
 */
package app.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.EasyCourse;

public class EasyCourseHideAnimListener extends AnimatorListenerAdapter {

    public final EasyCourse course;

    public EasyCourseHideAnimListener(EasyCourse easyCourse) {
        this.course = easyCourse;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        course.overlay.setVisibility(View.GONE);
    }
}
