/*
 * Click handler that switches WordGuess into mode "wg", applies the mode, rebuilds the layout,
 * loads words and closes the dialog.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.WordGuess;

public class WordGuessClickListener implements View.OnClickListener {

    public final WordGuess guess;

    public WordGuessClickListener(WordGuess wordGuess) {
        this.guess = wordGuess;
    }

    @Override
    public void onClick(View v) {
        guess.gameMode = "wg";
        guess.applyMode();
        guess.updateLayout();
        guess.loadWords();

        guess.dialog.dismiss();

        // startGame runs only when roundIndex is 0, after the words for the new mode are loaded.
        if (guess.roundIndex == 0) guess.startGame();
    }
}
