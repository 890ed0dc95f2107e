/*
 * On click, closes the info dialog of an XMenuAlphabet screen and opens PrivacyAct, using the menu
 * itself as the Intent's context.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.PrivacyAct;
import com.dalvivel.learnlanguagesluvlingua.XMenuAlphabet;
import com.silvermoonapps.luvlingualearngerman.R;

public class AlphabetMenuPrivacyListener implements View.OnClickListener {
    public final XMenuAlphabet menu;

    public AlphabetMenuPrivacyListener(XMenuAlphabet menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View view) {
        menu.infoDialog.dismiss();
        menu.startActivity(new Intent(menu, PrivacyAct.class));
        // Runs straight after startActivity so the slide-in-right and slide-out-left animations
        // apply to this launch.
        menu.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }
}
