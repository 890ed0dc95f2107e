/*
 * Counts SoundPool load callbacks on the XQuizGrammar instance and sets soundsLoaded when the
 * shared counter reaches exactly 4.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammar;

public class GrammarSoundLoadCounter implements SoundPool.OnLoadCompleteListener {

    public final XQuizGrammar grammar;

    public GrammarSoundLoadCounter(XQuizGrammar grammar) {
        this.grammar = grammar;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The counter lives on the quiz and must start at 0. A fifth callback takes it to 5 and
        // leaves the flag as it is.
        grammar.loadedSoundCount++;
        // ready once all four sounds have loaded
        if (grammar.loadedSoundCount == 4) {
            grammar.soundsLoaded = true;
        }
    }
}
