/*
 * On click, closes the WordGuess info dialog and opens PrivacyAct, using the WordGuess screen
 * itself as the Intent's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.PrivacyAct;
import com.dalvivel.learnlanguagesluvlingua.WordGuess;
import com.silvermoonapps.luvlingualearngerman.R;

public class WordGuessPrivacyListener implements View.OnClickListener {
    public final WordGuess guess;

    public WordGuessPrivacyListener(WordGuess guess) {
        this.guess = guess;
    }

    @Override
    public void onClick(View v) {
        guess.infoDialog.dismiss();
        guess.startActivity(new Intent(guess, PrivacyAct.class));
        // Runs straight after startActivity so the slide-in-right and slide-out-left animations
        // apply to this launch.
        guess.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }
}
