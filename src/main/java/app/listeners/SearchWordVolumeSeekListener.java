/*
 * Connects a SeekBar directly to the music stream volume through SearchWord's AudioManager. Only
 * progress changes act; the start and end of a touch do nothing.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dalvivel.learnlanguagesluvlingua.SearchWord;

public class SearchWordVolumeSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final SearchWord word;

    public SearchWordVolumeSeekListener(SearchWord searchWord) {
        this.word = searchWord;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed as the raw volume index with flags 0, so no system volume UI appears.
        // fromUser is not checked, so a setProgress call from code also changes the volume.
        word.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
