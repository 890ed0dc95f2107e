/*
 * Counts SoundPool load callbacks on a MultiQuiz screen. On the fourth it marks the sounds ready
 * and enables the start button, so play cannot begin before then.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.MultiQuiz;

public class MultiQuizLoadListener implements SoundPool.OnLoadCompleteListener {
    public final MultiQuiz quiz;

    public MultiQuizLoadListener(MultiQuiz quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        quiz.loadedSounds = quiz.loadedSounds + 1;
        if (quiz.loadedSounds == 4) {
            quiz.soundsReady = true;
            quiz.startButton.setEnabled(true);
        }
    }
}
