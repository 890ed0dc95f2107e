/*
 * On click, sets the game's dialog state to true, then either ends the game or closes the dialog
 * and clears the selection for another try.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.MemoryGame;

public class MemoryGameDismissListener implements View.OnClickListener {
    public final MemoryGame memoryGame;

    public MemoryGameDismissListener(MemoryGame memoryGame) {
        this.memoryGame = memoryGame;
    }

    @Override
    public void onClick(View view) {
        MemoryGame.setDialogState(memoryGame, true);
        // Ends when round reaches roundLimit or nothing remains; for example, round 5 with
        // roundLimit 5 finishes even if remaining is above 0.
        if (memoryGame.round >= memoryGame.roundLimit || memoryGame.remaining <= 0) {
            memoryGame.dialog.dismiss();
            MemoryGame.finishGame(memoryGame);
        } else {
            memoryGame.selectedCount = 0;
            memoryGame.dialog.dismiss();
            memoryGame.adapter.notifyDataSetChanged();
        }
    }
}
