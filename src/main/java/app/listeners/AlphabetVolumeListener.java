/*
 * Links a seek bar to the music stream volume through the alphabet menu's AudioManager; only
 * progress changes act, while touch start and stop do nothing.
 */
package app.listeners;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;

public class AlphabetVolumeListener implements SeekBar.OnSeekBarChangeListener {
    public final XMenuAlphabet alphabetMenu;

    public AlphabetVolumeListener(XMenuAlphabet alphabetMenu) {
        this.alphabetMenu = alphabetMenu;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed unscaled as the volume index with flags 0, so no volume panel shows;
        // programmatic changes apply too, because fromUser is not checked.
        alphabetMenu.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
