/*
 * Builds and shows the Word Guess game-over dialog: it inflates the quiz dialog layout, sizes both
 * buttons, shows the score with a localized game-over line and a sad image, wires menu and replay,
 * then plays the game-over sound unless muted.
 */
package app.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvivel.learnlanguagesluvlingua.WordGuess;
import com.silvermoonapps.luvlingualearngerman.R;

import app.util.AppHelpers;

public class WordGuessGameOverDialog implements Runnable {
    public final WordGuess guess;

    public WordGuessGameOverDialog(WordGuess guess) {
        this.guess = guess;
    }

    @Override public void run() {
        // A finishing or destroyed activity cannot host a dialog, so the run stops there.
        if (guess.isFinishing() || guess.isDestroyed()) return;
        LayoutInflater inflater = guess.getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.d_quiz, null);
        final ImageView iBunny = dialoglayout.findViewById(R.id.iBunny);
        final TextView tScore = dialoglayout.findViewById(R.id.tScore);
        final ImageView bMenu = dialoglayout.findViewById(R.id.bMenu);
        // The answers button id is reused as the replay button, and its image is swapped below.
        final ImageView bReplay = dialoglayout.findViewById(R.id.bAnswers);

        bReplay.setImageResource(R.drawable.mi_replay);

        bMenu.requestLayout();
        // Writing the layout params directly sets the size, making both buttons buttonSize square.
        bMenu.getLayoutParams().height = guess.buttonSize;
        bMenu.getLayoutParams().width = guess.buttonSize;

        bReplay.requestLayout();
        bReplay.getLayoutParams().height = guess.buttonSize;
        bReplay.getLayoutParams().width = guess.buttonSize;

        String gameOverName = "game_over_" + guess.language;
        // The string is looked up by name, so language "fr" reads game_over_fr; such a string must
        // exist for each language, since getIdentifier returns 0 when none matches.
        int gameOverId = guess.getResources().getIdentifier(gameOverName, "string", guess.getPackageName());
        final String gameOverText = guess.getString(gameOverId);

        tScore.setText(guess.scoreText + AppHelpers.joinParts("\n", gameOverText, "!!!"));

        iBunny.setBackgroundResource(R.drawable.i_bunnysad);

        bMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before leaving for the menu so it does not outlive the
                // switch.
                guess.dialog.dismiss();
                WordGuess.goToMenu(guess);
                guess.overridePendingTransition(R.anim.slidein_left, R.anim.slideout_right);
            }
        });

        bReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                guess.dialog.dismiss();
                guess.restartGame();
            }
        });

        // The new dialog replaces guess.dialog, which the click handlers above dismiss; it cannot
        // be cancelled, so the player must choose menu or replay.
        guess.dialog = new AlertDialog.Builder(guess).create();
        guess.dialog.setCancelable(false);
        guess.dialog.setView(dialoglayout);

        // A transparent window background lets the layout's own shape show, and the style sets the
        // dialog's window animations.
        guess.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        guess.dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        guess.dialog.show();

        if (!guess.muted) {
            // A missing pool or a gameOverSound of 0 skips playback.
            if ((guess.soundPool != null) && (guess.gameOverSound != 0)) {
                guess.soundPool.play(guess.gameOverSound, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        }
    }
}
