/*
 * On click, plays the sound id at index in the intro's soundIds, shows the contact_dev string when
 * that id is 0, and calls onBackPressed when there is no SoundPool.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.dalvivel.learnlanguagesluvlingua.QuizIntro;
import com.silvermoonapps.luvlingualearngerman.R;

public class QuizIntroPlayClickListener implements View.OnClickListener {
    public final QuizIntro quizIntro;
    public final int index;

    public QuizIntroPlayClickListener(QuizIntro quizIntro, int index) {
        this.quizIntro = quizIntro;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (quizIntro.soundPool != null) {
            if (quizIntro.soundIds[index] != 0) {
                // Plays once at full left and right volume, with priority 0, no loop and normal
                // rate.
                quizIntro.soundPool.play(quizIntro.soundIds[index], 1, 1, 0, 0, 1);
            } else {
                Toast.makeText(quizIntro.getApplicationContext(), quizIntro.getString(R.string.contact_dev), Toast.LENGTH_LONG).show();
            }
        } else {
            quizIntro.onBackPressed();
        }
    }
}
