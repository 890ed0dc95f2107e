/*
 * Robolectric tests of the CourseQuiz and EasyCourse lessons. launch() passes the xml file and
 * category as extras. play() reads the lesson's English meanings with parseXmlElements, answers
 * each question by an option's text, checks the feedback line, and moves main-looper time forward
 * so the delayed steps run. It returns whatever activity was started at the end, or null if none
 * was. Other tests cover the quiz state after the start delay, when sounds count as ready, the ad
 * retry counters, and how a lower score is kept.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.AppHelpers;
import app.util.AppUtilsKt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseTest {
    /**
     * Default preferences of the test application. The quizzes write their comma-separated scores
     * here under KEY_COURSE and KEY_EASY.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private static <T extends Activity> T launch(Class<T> type, String category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("KEY_XML_FILE", "words1").putExtra("KEY_CATEGORY", category);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Picks the right meaning for the first `right` questions and a wrong one after. */
    private static Intent play(Activity quiz, String category, int right) {
        // The meanings are in question order, so question i's correct option text is meanings[i].
        String[] meanings = AppHelpers.column(AppUtilsKt.parseXmlElements(quiz, "words1", category), "en");
        for (int i = 0; i < meanings.length; i++) {
            for (int id : new int[]{R.id.bOption1, R.id.bOption2, R.id.bOption3}) {
                TextView option = quiz.findViewById(id);
                // The == compares two booleans. For a question that should be right it clicks the
                // option equal to the meaning; otherwise it clicks the first option that differs.
                if (option.getText().toString().equals(meanings[i]) == i < right) {
                    option.performClick();
                    break;
                }
            }
            // The feedback reads "Right!" or "Wrong: " followed by the correct meaning.
            assertEquals(i < right ? "Right!" : "Wrong: " + meanings[i], ((TextView) quiz.findViewById(R.id.tFeedback)).getText().toString());
            // 2000 ms lets the delayed move to the next question run. The extra 1500 ms after the
            // loop covers the quiz's end step.
            idle(2000);
        }
        idle(1500);
        return shadowOf(quiz).getNextStartedActivity();
    }

    @Test
    public void courseQuizPlaysALessonRaisesTheScoreAndOpensAnswers() {
        CourseQuiz quiz = launch(CourseQuiz.class, "greetings2");
        // A click before the start delay has passed records no answer. After 1000 ms the quiz is
        // in state 4.
        quiz.optionOne.performClick();
        assertNull(quiz.answers[0]);
        idle(1000);
        assertEquals(4, quiz.quizState);
        // Three right answers out of greetings2's ten questions give 30, stored in slot 1 of
        // KEY_COURSE. The quiz starts no activity itself; its end dialog does.
        assertNull(play(quiz, "greetings2", 3));
        assertEquals("0,30,0", prefs.getString("KEY_COURSE", ""));
        // bAnswers in the end dialog opens Answers with score 30, origin "course" and quiz type
        // "CourseQuiz".
        ShadowDialog.getLatestDialog().findViewById(R.id.bAnswers).performClick();
        Intent answers = shadowOf(quiz).getNextStartedActivity();
        assertEquals(30, answers.getIntExtra("KEY_SCORE", -1));
        assertEquals("course", answers.getStringExtra("KEY_ORIGIN"));
        assertEquals("CourseQuiz", answers.getStringExtra("KEY_QUIZ_TYPE"));
    }

    @Test
    public void courseQuizLeftBeforeItsEndDialogShowsNone() {
        CourseQuiz quiz = launch(CourseQuiz.class, "greetings1");
        idle(1000);
        // Setting index 9 jumps to the last question. Leaving with back before the 1500 ms end
        // step runs means no end dialog appears.
        quiz.index = 9;
        quiz.optionOne.performClick();
        idle(1000);
        quiz.onBackPressed();
        idle(1500);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void courseQuizSoundsPlayOnceAllAreLoaded() {
        CourseQuiz quiz = launch(CourseQuiz.class, "greetings1");
        // soundsReady needs the correct sound, the wrong sound and every word sound that is not
        // null. The correct sound alone is not enough.
        shadowOf(quiz.soundPool).notifyResourceLoaded(R.raw.snd_correct, true);
        assertFalse(quiz.soundsReady);
        shadowOf(quiz.soundPool).notifyResourceLoaded(R.raw.snd_wrong, true);
        for (String sound : AppHelpers.column(quiz.words, "snd")) {
            if (sound != null) {
                shadowOf(quiz.soundPool).notifyResourceLoaded(quiz.getResources().getIdentifier(sound, "raw", quiz.getPackageName()), true);
            }
        }
        assertTrue(quiz.soundsReady);
        quiz.audioButton.performClick();
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.s_hallo));
        // The word at index 9 has no sound, so the audio button shows the contact_dev toast
        // instead of playing.
        quiz.index = 9;
        quiz.audioButton.performClick();
        assertEquals(quiz.getString(R.string.contact_dev), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void easyCoursePlaysALessonKeepsABetterScoreAndOpensAnswers() {
        // A saved 90 in slot 2 of KEY_EASY. Five right answers pass a score of 50 to Answers, but
        // the stored 90 stays because it is higher.
        prefs.edit().putString("KEY_EASY", "0,0,90").apply();
        EasyCourse course = launch(EasyCourse.class, "greetings3");
        idle(1000);
        Intent answers = play(course, "greetings3", 5);
        assertEquals("0,0,90", prefs.getString("KEY_EASY", ""));
        assertEquals(50, answers.getIntExtra("KEY_SCORE", -1));
        assertEquals("EasyCourse", answers.getStringExtra("KEY_QUIZ_TYPE"));
    }

    @Test
    public void easyCourseAdRetriesTwiceAndGoesOnWhenClosed() {
        EasyCourse course = launch(EasyCourse.class, "greetings1");
        // In the test environment the course's ad load ends with two retries and loadFailed set.
        assertEquals(2, course.retryCount);
        assertTrue(course.loadFailed);
        // Once the ad listener's a() is called, the course's next started activity is Answers.
        course.ad.listener.a();
        assertEquals(Answers.class.getName(), shadowOf(course).getNextStartedActivity().getComponent().getClassName());
    }
}
