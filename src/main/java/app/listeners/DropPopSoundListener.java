/*
 * Adds one to the DropPop game's loadedSoundCount for each finished load and sets soundsReady when
 * the count held on the game reaches 2.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.DropPop;

public class DropPopSoundListener implements SoundPool.OnLoadCompleteListener {
    public final DropPop dropPop;

    public DropPopSoundListener(DropPop dropPop) {
        this.dropPop = dropPop;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        dropPop.loadedSoundCount++;
        // Any listener that updates the same field adds to this total, so the flag is set by
        // whichever callback brings it to exactly 2.
        if (dropPop.loadedSoundCount == 2) {
            dropPop.soundsReady = true;
        }
    }
}
