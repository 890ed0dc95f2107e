/*
 * Sets the music stream volume from the XMenuAlphabetZH menu's seek bar as it moves.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabetZH;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final XMenuAlphabetZH menu;

    public VolumeSeekListener(XMenuAlphabetZH menu) {
        this.menu = menu;
    }

    @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is used directly as the volume index, so the bar's range must match the
        // stream's; flags 0 shows no system volume UI, and since fromUser is ignored, programmatic
        // changes apply too.
        menu.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override public void onStopTrackingTouch(SeekBar seekBar) { }
}
