/*
 * Checks that PrivacyAct shows text starting "PRIVACY POLICY" and that tapping iGoBack finishes
 * it.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PrivacyActTest {
    @Test
    public void showsThePolicyAndBackCloses() {
        PrivacyAct privacy = Robolectric.buildActivity(PrivacyAct.class).setup().get();
        assertTrue(((TextView) privacy.findViewById(R.id.textView)).getText().toString().startsWith("PRIVACY POLICY"));
        privacy.findViewById(R.id.iGoBack).performClick();
        assertTrue(privacy.isFinishing());
    }
}
