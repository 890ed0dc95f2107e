package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.SpeedQuiz;

public class SpeedQuizLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SpeedQuiz quiz;

    public SpeedQuizLoadListener(SpeedQuiz quiz) {
        this.quiz = quiz;
    }

    /**
     * Every completed load counts, whatever its status, so a failed load still counts toward the
     * four.
     */
    @Override public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // the quiz is ready once all four sounds are loaded
        if (++quiz.loadedSounds == 4) { quiz.soundsLoaded = true; }
    }
}
