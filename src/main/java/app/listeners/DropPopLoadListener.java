/*
 * Counts finished sound loads in the DropPop game's loadedSoundCount and sets soundsReady once
 * that shared count reaches 2.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.DropPop;

public class DropPopLoadListener implements SoundPool.OnLoadCompleteListener {
    public final DropPop dropPop;

    public DropPopLoadListener(DropPop dropPop) {
        this.dropPop = dropPop;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        dropPop.loadedSoundCount++;
        // Exact match: the second callback takes the count from 1 to 2 and sets the flag, and
        // later callbacks leave it true.
        if (dropPop.loadedSoundCount == 2) {
            dropPop.soundsReady = true;
        }
    }
}
