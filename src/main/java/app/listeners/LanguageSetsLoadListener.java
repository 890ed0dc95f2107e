/*
 * Counts SoundPool load callbacks for LanguageSets and marks its sounds ready after the very first
 * one, without waiting for a fixed number of loads.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.LanguageSets;

public class LanguageSetsLoadListener implements SoundPool.OnLoadCompleteListener {
    public final LanguageSets sets;

    public LanguageSetsLoadListener(LanguageSets sets) {
        this.sets = sets;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        sets.loadedSounds = sets.loadedSounds + 1;
        sets.soundsReady = true;
    }
}
