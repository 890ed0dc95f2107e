/*
 * SoundPool load callback that passes every completed load to the static PicQuiz.onSoundLoaded for
 * the captured quiz, ignoring sampleId and status.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.PicQuiz;

public class PicQuizSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final PicQuiz quiz;

    public PicQuizSoundLoadListener(PicQuiz picQuiz) {
        this.quiz = picQuiz;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        PicQuiz.onSoundLoaded(quiz);
    }
}
