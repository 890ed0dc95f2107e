/*
 * Every click calls BatWIntro.onOptionClicked on the stored intro screen with option 2; the
 * clicked view is ignored.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.BatWIntro;

public class IntroClickListener implements View.OnClickListener {
    public final BatWIntro introScreen;

    public IntroClickListener(BatWIntro introScreen) {
        this.introScreen = introScreen;
    }

    @Override
    public void onClick(View view) {
        BatWIntro.onOptionClicked(introScreen, 2);
    }
}
