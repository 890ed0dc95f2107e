/*
 * Robolectric tests of the Answers screen, which gets a finished quiz's results through intent
 * extras whose names are string resources. open() builds that intent with an origin, a quiz type,
 * a category, a score and two question, correct and given-answer entries. best() reads the
 * "ZZZ_KEY_LS" preference where the screen keeps best scores. The tests check the listing text,
 * that only the "set" origin changes that preference, and that Next restarts the same quiz type on
 * the same file and category.
 */
package com.dalvivel.learnlanguagesluvlingua;

import static com.dalvivel.learnlanguagesluvlingua.GamesTest.key;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnswersTest {
    /**
     * The quiz type goes into both intent_key_quiz_type and intent_key_type. Entry 0 is a wrong
     * answer ("bye" for "hello") and entry 1 a right one.
     */
    static Answers open(String origin, String quizType, String category, int score) {
        Intent intent = new Intent().putExtra(key(R.string.intent_key_origin), origin)
                .putExtra(key(R.string.intent_key_quiz_type), quizType).putExtra(key(R.string.intent_key_type), quizType)
                .putExtra(key(R.string.intent_key_xml_file), "words1").putExtra(key(R.string.intent_key_category), category)
                .putExtra(key(R.string.intent_key_score), score)
                .putExtra(key(R.string.intent_key_questions), new String[]{"Hallo", "Ja"})
                .putExtra(key(R.string.intent_key_corrects), new String[]{"hello", "yes"})
                .putExtra(key(R.string.intent_key_answers), new String[]{"bye", "yes"});
        return Robolectric.buildActivity(Answers.class, intent).setup().get();
    }

    static String best() {
        // "0" is returned when nothing has been saved yet.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("ZZZ_KEY_LS", "0");
    }

    @Test
    public void showsEachAnswerAndRaisesTheSetsBestButNotForTheCourse() {
        // The "course" origin leaves the preference untouched. The "set" origin with SpeedQuiz at
        // 50 writes 50 into the second of five slots.
        Answers answers = open("course", "CourseQuiz", "greetings2", 50);
        assertEquals("0", best());
        answers = open("set", "SpeedQuiz", "greetings2", 50);
        assertEquals("Score: 50%", ((TextView) answers.findViewById(R.id.tScore)).getText().toString());
        // Each line is a mark, then question = correct answer, then the given answer in brackets.
        // ✗ marks a given answer that differs from the correct one.
        assertEquals("✗ Hallo = hello (bye)\n✓ Ja = yes (yes)\n", ((TextView) answers.findViewById(R.id.tAnswers)).getText().toString());
        assertEquals("0,50,0,0,0", best());
        answers.findViewById(R.id.bBack).performClick();
        assertTrue(answers.isFinishing());
    }

    @Test
    public void nextPlaysTheSameQuizAgainOnTheSameSet() {
        // Each case lists the origin, the quiz type and the expected short class name of the
        // activity that Next starts.
        String[][] cases = {{"set", "SpeedQuiz", "SpeedQuiz"}, {"set", "MemoryGame", "MemoryGame"}, {"set", "PicQuiz", "PicQuiz"}, {"course", "EasyCourse", "EasyCourse"}, {"course", "CourseQuiz", "CourseQuiz"}};
        for (String[] c : cases) {
            Answers answers = open(c[0], c[1], "interests2", 0);
            answers.findViewById(R.id.bNext).performClick();
            Intent next = shadowOf(answers).getNextStartedActivity();
            // The regex removes everything up to the last dot, leaving the bare class name.
            assertEquals(c[2], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            assertEquals("interests2", next.getStringExtra(key(R.string.intent_key_category)));
            assertEquals("words1", next.getStringExtra(key(R.string.intent_key_xml_file)));
            assertTrue(answers.isFinishing());
        }
    }
}
