/*
 * Robolectric tests for the grammar quiz screens and the XGrammarAnswers screen that follows them.
 * launch builds an activity from an intent, and set makes the KEY_CATEGORY intent. play drives a
 * whole round through the round's choice buttons so that only the first answer is right, and
 * assertResults checks the intent each quiz hands on. The last test feeds that intent back into
 * XGrammarAnswers. It then reads the stored score through both grammar menus and the default
 * shared preferences.
 */
package com.dalvivel.learnlanguagesluvlingua;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GrammarQuizTest {

    /**
     * setup() takes the activity through create, start and resume, so its views and round exist on
     * return.
     */
    static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent set(String category) {
        return new Intent().putExtra("KEY_CATEGORY", category);
    }

    /**
     * Marks each of the four quiz sounds as loaded on the round's SoundPool, which fires its load
     * listener. A test that expects a sound to have played must call this before playing.
     */
    static void loadSounds(XQuizGrammar.Round round) {
        for (int raw : new int[]{R.raw.snd_correct, R.raw.snd_wrong, R.raw.snd_click, R.raw.snd_gameover}) {
            shadowOf(round.soundPool).notifyResourceLoaded(raw, true);
        }
    }

    /** Answers the first question right and the others wrong; returns what the quiz started. */
    static Intent play(Activity quiz, XQuizGrammar.Round round) {
        // Clicks one choice per question, until every row in the round has been asked.
        for (int q = 0; q < round.rows.size(); q++) {
            String right = round.rows.get(q).get("a");
            for (Button choice : round.choices) {
                // Comparing the match result with (q == 0) picks the right button for question 0
                // and the first wrong button for every later question. With three rows the answers
                // go right, wrong, wrong.
                if (choice.getText().toString().equals(right) == (q == 0)) {
                    choice.performClick();
                    break;
                }
            }
            // Two seconds of main-looper time let the quiz's delayed move to the next question, or
            // to the end, run before the next click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        assertTrue(quiz.isFinishing());
        return shadowOf(quiz).getNextStartedActivity();
    }

    static void assertResults(Intent results, String category, String type, String xmlFile) {
        assertEquals(XGrammarAnswers.class.getName(), results.getComponent().getClassName());
        // One right answer out of three questions gives 33.
        assertEquals(33, results.getIntExtra("KEY_SCORE", -1));
        String[] corrects = results.getStringArrayExtra("KEY_CORRECTS"), answers = results.getStringArrayExtra("KEY_ANSWERS");
        assertEquals(3, results.getStringArrayExtra("KEY_QUESTIONS").length);
        // Index 0 was answered right and index 2 wrong, matching what play clicked.
        assertEquals(corrects[0], answers[0]);
        assertNotEquals(corrects[2], answers[2]);
        assertEquals(category, results.getStringExtra("KEY_CATEGORY"));
        assertEquals(type, results.getStringExtra("GRAMMAR_TYPE"));
        assertEquals("quiz1", results.getStringExtra("KEY_QUIZ_TYPE"));
        // The xml file extra differs by quiz: no_file for XQuizGrammar, the adjective quiz and the
        // phrase quiz, and no_file_ex for the verbs quiz.
        assertEquals(xmlFile, results.getStringExtra("KEY_XML_FILE"));
    }

    @Test
    public void grammarQuizPlaysSoundsOnceLoadedAndEndsInAnswers() {
        XQuizGrammar quiz = launch(XQuizGrammar.class, set("dative"));
        assertEquals("Ich helfe ___ Mann.", ((TextView) quiz.findViewById(R.id.tQuestion)).getText().toString());
        // Sounds are marked loaded before play, so the correct and game-over sounds can actually
        // play.
        loadSounds(quiz.round);
        assertTrue(quiz.soundsLoaded);
        assertResults(play(quiz, quiz.round), "dative", "course_phrases", "no_file");
        assertTrue(shadowOf(quiz.round.soundPool).wasResourcePlayed(R.raw.snd_correct));
        assertTrue(shadowOf(quiz.round.soundPool).wasResourcePlayed(R.raw.snd_gameover));
    }

    @Test
    public void verbsQuizSendsItsTypeAndGivesUpOnTheAdAfterTwoRetries() {
        XQuizGrammarPVerbs quiz = launch(XQuizGrammarPVerbs.class, set("verbs2").putExtra("GRAMMAR_TYPE", "pverbs"));
        // The retry count already reads 2 right after setup.
        assertEquals(2, quiz.adRetryCount);
        assertResults(play(quiz, quiz.round), "verbs2", "pverbs", "no_file_ex");
        // This test never calls loadSounds, so no correct sound may have played.
        assertFalse(shadowOf(quiz.round.soundPool).wasResourcePlayed(R.raw.snd_correct));
    }

    @Test
    public void adjJaAndPhraseQuizzesEndInAnswersLikeTheGrammarQuiz() {
        XQuizGrammarAdj adj = launch(XQuizGrammarAdj.class, set("adjectives2"));
        assertResults(play(adj, adj.round), "adjectives2", "course_phrases", "no_file");
        XQuizPhrase phrase = launch(XQuizPhrase.class, set("phrases2"));
        assertResults(play(phrase, phrase.round), "phrases2", "course_phrases", "no_file");

        XQuizGrammarJA ja = launch(XQuizGrammarJA.class, set("wordorder"));
        // Clicks the first choice that does not match question 0's answer, which gives a wrong
        // answer straight away.
        for (Button choice : ja.round.choices) {
            if (!choice.getText().toString().equals(ja.round.rows.get(0).get("a"))) {
                choice.performClick();
                break;
            }
        }
        assertEquals(View.VISIBLE, ja.secondOverlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The overlay shown after a wrong answer must be hidden again once two seconds have
        // passed.
        assertEquals(View.GONE, ja.secondOverlay.getVisibility());
    }

    @Test
    public void answersShowTheRoundAndRaiseOnlyABetterScoreForTheList() {
        XQuizGrammarPVerbs quiz = launch(XQuizGrammarPVerbs.class, set("verbs2").putExtra("GRAMMAR_TYPE", "pverbs"));
        Intent results = play(quiz, quiz.round);
        // The results intent from the quiz is passed straight on as the answers screen's own
        // intent.
        XGrammarAnswers answers = launch(XGrammarAnswers.class, results);
        assertEquals("Score: 33%", ((TextView) answers.findViewById(R.id.tScore)).getText().toString());
        // The answer list opens with a check-marked line for question 0, the one play answered
        // right.
        assertTrue(((TextView) answers.findViewById(R.id.tAnswers)).getText().toString().startsWith("✓ Er interessiert sich ___ Musik. = für (für)"));
        XMenuGrammarX menu = launch(XMenuGrammarX.class, new Intent());
        // The 33 lands on section 2, which is index 1. Section 1, never played, still reads 0%.
        assertEquals("Verbs with prepositions 2: 33%", menu.sectionButtons[1].getText().toString());
        assertEquals("Verbs with prepositions 1: 0%", menu.sectionButtons[0].getText().toString());

        // Relaunching with a score of 0 must not lower the stored 33.
        launch(XGrammarAnswers.class, results.putExtra("KEY_SCORE", 0));
        launch(XGrammarAnswers.class, set("plurals").putExtra("KEY_SCORE", 100));
        // KEY_GRAMMAR_pverbs holds one comma-separated value per section. "0,33" shows that
        // neither the score-0 replay nor the plurals launch changed the pverbs sections.
        assertEquals("0,33", PreferenceManager.getDefaultSharedPreferences(menu).getString("KEY_GRAMMAR_pverbs", ""));
        XMenuGrammar list = launch(XMenuGrammar.class, new Intent());
        // The plurals launch with 100 is expected to show in the list row at index 1, with the
        // a_prize_gemturq cup.
        assertEquals("100%", list.adapter.items.get(1).score);
        assertEquals("a_prize_gemturq", list.adapter.items.get(1).cupImage);
    }
}
