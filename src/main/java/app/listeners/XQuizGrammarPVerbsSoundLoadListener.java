/*
 * Counts SoundPool load callbacks on the XQuizGrammarPVerbs quiz and sets soundsLoaded once the
 * counter reaches exactly 4.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.XQuizGrammarPVerbs;

public class XQuizGrammarPVerbsSoundLoadListener implements SoundPool.OnLoadCompleteListener {

    public final XQuizGrammarPVerbs verbs;

    public XQuizGrammarPVerbsSoundLoadListener(XQuizGrammarPVerbs xQuizGrammarPVerbs) {
        verbs = xQuizGrammarPVerbs;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        verbs.loadedSoundCount++;
        // The counter is shared on the quiz and must start at 0. A fifth callback makes it 5 and
        // leaves the flag as it is.
        if (verbs.loadedSoundCount == 4) verbs.soundsLoaded = true;
    }

}
