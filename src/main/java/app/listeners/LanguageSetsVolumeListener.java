/*
 * Sets the device's music-stream volume from a SeekBar on the LanguageSets screen. Only progress
 * changes act; touch start and stop do nothing.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dalvivel.learnlanguagesluvlingua.LanguageSets;

public class LanguageSetsVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final LanguageSets sets;

    public LanguageSetsVolumeListener(LanguageSets sets) {
        this.sets = sets;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used unchanged as the volume index, and flags 0 shows no system volume
        // panel. fromUser is not checked, so moving the bar from code also changes the volume.
        sets.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
