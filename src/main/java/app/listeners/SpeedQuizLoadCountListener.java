package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.SpeedQuiz;

public class SpeedQuizLoadCountListener implements SoundPool.OnLoadCompleteListener {
    public final SpeedQuiz quiz;

    public SpeedQuizLoadCountListener(SpeedQuiz quiz) {
        this.quiz = quiz;
    }

    /**
     * A load counts even when its status reports failure; the flag is set only on exactly the
     * fourth.
     */
    @Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // the quiz is ready once all four sounds are loaded
        if (++quiz.loadedSounds == 4) { quiz.soundsLoaded = true; }
    }
}
