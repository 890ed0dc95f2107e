/*
 * Click handler that always reports option 2 to the static ExpListMenu.onOptionClicked for the
 * captured menu, whichever view was clicked.
 */
package app.listeners;

import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.ExpListMenu;

public class ExpListMenuClickListener implements View.OnClickListener {

    public final ExpListMenu menu;

    public ExpListMenuClickListener(ExpListMenu expListMenu) {
        this.menu = expListMenu;
    }

    @Override
    public void onClick(View v) {
        ExpListMenu.onOptionClicked(menu, 2);
    }
}
