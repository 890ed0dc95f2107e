/*
 * Marks the alphabet menu's sounds as loaded by setting soundsLoaded to true on any completed
 * sample load, whatever the sample id or status.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class AlphabetSoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final XMenuAlphabet alphabetMenu;

    public AlphabetSoundLoadListener(XMenuAlphabet alphabetMenu) {
        this.alphabetMenu = alphabetMenu;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        alphabetMenu.soundsLoaded = true;
    }
}
