/*
 * SoundPool load callback that passes every completed load to the static CourseQuiz.onSoundLoaded
 * for the captured quiz. It ignores sampleId and status.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.CourseQuiz;

public class CourseQuizSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final CourseQuiz quiz;

    public CourseQuizSoundLoadListener(CourseQuiz courseQuiz) {
        this.quiz = courseQuiz;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        CourseQuiz.onSoundLoaded(quiz);
    }
}
