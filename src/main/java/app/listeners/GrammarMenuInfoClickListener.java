/*
 * Every click, whichever view sent it, calls XMenuGrammar.onOptionClicked on the stored grammar
 * menu with option 2.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XMenuGrammar;

public class GrammarMenuInfoClickListener implements View.OnClickListener {
    public final XMenuGrammar grammarMenu;

    public GrammarMenuInfoClickListener(XMenuGrammar grammarMenu) {
        this.grammarMenu = grammarMenu;
    }

    @Override
    public void onClick(View view) {
        XMenuGrammar.onOptionClicked(grammarMenu, 2);
    }
}
