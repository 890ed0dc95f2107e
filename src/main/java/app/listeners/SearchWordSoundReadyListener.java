/*
 * When a SearchWord sound finishes loading, it marks the word as loaded, switches the play
 * button's background to a_circle_o_sel and enables the button. Any status causes this.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.SearchWord;
import com.silvermoonapps.luvlingualearngerman.R;

public class SearchWordSoundReadyListener implements SoundPool.OnLoadCompleteListener {

    public final SearchWord word;

    public SearchWordSoundReadyListener(SearchWord searchWord) {
        this.word = searchWord;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        word.soundLoaded = true;
        word.playButton.setBackgroundResource(R.drawable.a_circle_o_sel);
        word.playButton.setEnabled(true);
    }
}
