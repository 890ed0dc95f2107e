/*
 * Routes a tap on the results screen's back control to the screen's own onBackPressed, so it
 * follows the same path as the back key.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.Answers;

public class BackClickListener implements View.OnClickListener {
    public final Answers answers;

    public BackClickListener(Answers answers) {
        this.answers = answers;
    }

    @Override public void onClick(View v) {
        answers.onBackPressed();
    }
}
