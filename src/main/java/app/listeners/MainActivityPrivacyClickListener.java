/*
 * Click handler that closes the MainActivity dialog, opens PrivacyAct and applies the
 * slidein_right and slideout_left transition.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.dalvivel.learnlanguagesluvlingua.MainActivity;
import com.dalvivel.learnlanguagesluvlingua.PrivacyAct;
import com.silvermoonapps.luvlingualearngerman.R;

public class MainActivityPrivacyClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public MainActivityPrivacyClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
        activity.startActivity(new Intent(activity, PrivacyAct.class));
        // overridePendingTransition has to follow startActivity so that it applies to this launch.
        activity.overridePendingTransition(R.anim.slidein_right, R.anim.slideout_left);
    }
}
