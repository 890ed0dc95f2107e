/*
 * On click, closes the info dialog of an XMenuGrammarX screen and opens PrivacyAct, using the menu
 * itself as the Intent's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.PrivacyAct;
import com.dalvivel.learnlanguagesluvlingua.XMenuGrammarX;
import com.silvermoonapps.luvlingualearngerman.R;

public class GrammarMenuPrivacyListener implements View.OnClickListener {
    public final XMenuGrammarX menu;

    public GrammarMenuPrivacyListener(XMenuGrammarX menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        menu.infoDialog.dismiss();
        menu.startActivity(new Intent(menu, PrivacyAct.class));
        // Runs straight after startActivity so the slide-in-right and slide-out-left animations
        // apply to this launch.
        menu.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }
}
