/*
 * Forwards each completed SoundPool sample load to XQuizAlphabet1.onSoundLoaded for the quiz given
 * at construction; the pool, sample id and status are not examined.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.XQuizAlphabet1;

public class AlphabetQuizLoadListener implements SoundPool.OnLoadCompleteListener {
    public final XQuizAlphabet1 quizAlphabet;

    public AlphabetQuizLoadListener(XQuizAlphabet1 quizAlphabet) {
        this.quizAlphabet = quizAlphabet;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        XQuizAlphabet1.onSoundLoaded(quizAlphabet);
    }
}
