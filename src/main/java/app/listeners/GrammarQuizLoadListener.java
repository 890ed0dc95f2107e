/*
 * Counts SoundPool load callbacks on an XQuizGrammarJA screen and marks its sounds ready on the
 * fourth. Every callback counts, whatever its status, and because the test is == 4, later
 * callbacks leave the flag set.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammarJA;

public class GrammarQuizLoadListener implements SoundPool.OnLoadCompleteListener {
    public final XQuizGrammarJA quiz;

    public GrammarQuizLoadListener(XQuizGrammarJA quiz) {
        this.quiz = quiz;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        quiz.loadedSounds = quiz.loadedSounds + 1;
        if (quiz.loadedSounds == 4) {
            quiz.soundsReady = true;
        }
    }
}
