/*
 * When SearchWord's sound finishes loading, marks it loaded, gives the play button its enabled
 * style and enables it. Playback is offered from the first load callback on, whatever its status.
 */
package app.listeners;

import android.media.SoundPool;

import com.dalvivel.learnlanguagesluvlingua.SearchWord;
import com.silvermoonapps.luvlingualearngerman.R;

public class SearchWordLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SearchWord word;

    public SearchWordLoadListener(SearchWord word) {
        this.word = word;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        word.soundLoaded = true;
        word.playButton.setBackgroundResource(R.drawable.a_circle_o_sel);
        word.playButton.setEnabled(true);
    }
}
