/*
 * Opens section 1 of the grammar menu through its static openSection helper whatever view was
 * clicked, so one instance can serve several views.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.XMenuGrammarX;

public class GrammarMenuClickListener implements View.OnClickListener {
    public final XMenuGrammarX menu;

    public GrammarMenuClickListener(XMenuGrammarX menu) {
        this.menu = menu;
    }

    @Override public void onClick(View v) {
        XMenuGrammarX.openSection(menu, 1);
    }
}
