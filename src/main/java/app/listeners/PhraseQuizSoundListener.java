/*
 * Counts finished sound loads in the phrase quiz's loadedSoundCount and sets soundsReady once
 * exactly four have arrived.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.XQuizPhrase;

public class PhraseQuizSoundListener implements SoundPool.OnLoadCompleteListener {
    public final XQuizPhrase phraseQuiz;

    public PhraseQuizSoundListener(XQuizPhrase phraseQuiz) {
        this.phraseQuiz = phraseQuiz;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        phraseQuiz.loadedSoundCount++;
        // The fourth callback takes the count from 3 to 4; a fifth would pass 4 and leave the flag
        // as it is.
        if (phraseQuiz.loadedSoundCount == 4) {
            phraseQuiz.soundsReady = true;
        }
    }
}
