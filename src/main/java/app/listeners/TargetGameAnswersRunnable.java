/*
 * Hands a finished target game's results to the Answers activity. It fills an intent with
 * questions, correct answers, given answers, score, language and category, plus fixed values for
 * game type, set name and file. It then starts Answers with a slide transition and finishes the
 * game.
 */
package app.listeners;

import android.content.Intent;

import com.dalvivel.learnlanguagesluvlingua.Answers;
import com.dalvivel.learnlanguagesluvlingua.TargetGame;
import com.silvermoonapps.luvlingualearngerman.R;

public class TargetGameAnswersRunnable implements Runnable {
    public final TargetGame targetGame;

    public TargetGameAnswersRunnable(TargetGame targetGame) {
        this.targetGame = targetGame;
    }

    @Override
    public void run() { // switch to answers
        Intent intent = new Intent(targetGame, Answers.class);

        // To answers
        intent.putExtra(targetGame.getString(R.string.intent_key_questions), targetGame.questions);
        intent.putExtra(targetGame.getString(R.string.intent_key_corrects), targetGame.corrects);
        intent.putExtra(targetGame.getString(R.string.intent_key_answers), targetGame.answers);
        // Keys come from both string resources and the game's key fields, and Answers must read
        // each extra under the same key.
        intent.putExtra(targetGame.keyGameType, "drag");
        intent.putExtra(targetGame.keyLanguage, targetGame.language);
        intent.putExtra(targetGame.keySetName, "no_setname");
        intent.putExtra(targetGame.keyScore, targetGame.score);
        intent.putExtra(targetGame.keyFileName, "no_file");
        // The category is sent so that Answers can raise its score and restart the game on it.
        intent.putExtra(targetGame.getString(R.string.intent_key_category), targetGame.category);

        targetGame.startActivity(intent);
        // Called right after startActivity so the slide applies to this switch.
        targetGame.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
        // finish removes the game from the back stack, so Back from Answers does not return to it.
        targetGame.finish();
    }
}
