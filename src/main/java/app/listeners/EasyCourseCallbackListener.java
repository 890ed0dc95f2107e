/*
 * Overrides a() to reload course.ad and then call course.proceed(), and overrides b(int) to count
 * a retry, set loadFailed and reload the ad while fewer than two retries have been made.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.EasyCourse;

import app.util.AppHelpers;
import c.b.b.a.a.b_2;

public class EasyCourseCallbackListener extends b_2 {
    public final EasyCourse course;

    public EasyCourseCallbackListener(EasyCourse course) {
        this.course = course;
    }

    @Override
    public void a() {
        // Reloads the ad before the course proceeds.
        AppHelpers.reload(course.ad);
        course.proceed();
    }

    @Override
    public void b(int errorCode) {
        // retry at most twice
        if (course.retryCount < 2) {
            // Trace: retryCount goes from 0 to 1, then from 1 to 2; a third failure changes
            // nothing, and errorCode is never read.
            course.retryCount++;
            course.loadFailed = true;
            AppHelpers.reload(course.ad);
        }
    }
}
