/*
 * Resets a memory game round: it restores the card image, calls resetBoard, then uses remaining to
 * choose between preparing the next selection and finishing.
 */
package app.listeners;

import com.dalvivel.learnlanguagesluvlingua.MemoryGame;
import com.silvermoonapps.luvlingualearngerman.R;

public class MemoryGameResetRunnable implements Runnable {
    public final MemoryGame memoryGame;

    public MemoryGameResetRunnable(MemoryGame memoryGame) {
        this.memoryGame = memoryGame;
    }

    @Override
    public void run() {
        memoryGame.cardImage.setImageResource(R.drawable.bcard4_sml);
        memoryGame.resetBoard();
        // remaining is read after resetBoard, so its value after the reset decides the branch.
        if (memoryGame.remaining > 0) {
            MemoryGame.setDialogState(memoryGame, false);
            memoryGame.selectedCount = 0;
            memoryGame.adapter.notifyDataSetChanged();
        } else {
            MemoryGame.finishGame(memoryGame);
        }
    }
}
