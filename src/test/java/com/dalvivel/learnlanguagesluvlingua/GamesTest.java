/*
 * Robolectric tests of the game activities MultiQuiz, TargetGame, WriteQuiz, PicQuiz, SpeedQuiz,
 * DropPop and MemoryGame. start() launches a game with the file, category and type extras. pick()
 * clicks a choice either by its text or as a wrong one. results() checks that the game opened
 * Answers and is finishing. Timed steps such as feedback delays, round pauses, the speed clock and
 * falling words run by moving main-looper time forward, and the last test checks that a repeated
 * final tap opens Answers only once.
 */
package com.dalvivel.learnlanguagesluvlingua;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * Extra names come from string resources, so the tests use the same keys as the activities.
     * AnswersTest imports this helper too.
     */
    static String key(int id) { return RuntimeEnvironment.getApplication().getString(id); }

    static <T extends Activity> T start(Class<T> game, String xmlFile, String category, String type) {
        Intent intent = new Intent().putExtra(key(R.string.intent_key_xml_file), xmlFile)
                .putExtra(key(R.string.intent_key_category), category).putExtra(key(R.string.intent_key_type), type);
        return Robolectric.buildActivity(game, intent).setup().get();
    }

    /** Clicks the choice showing text, or (text null) one not showing right. */
    static void pick(Button[] choices, String text, String right) {
        for (Button b : choices) {
            // If text is null, it clicks the first button whose text differs from right. Otherwise
            // it clicks the button showing text. If nothing matches, the test fails.
            if (text == null ? !b.getText().toString().equals(right) : b.getText().toString().equals(text)) { b.performClick(); return; }
        }
        fail(text);
    }

    static Intent results(Activity game) {
        // This consumes the recorded start, so calling getNextStartedActivity again returns null
        // unless the game started something more.
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(Answers.class.getName(), next.getComponent().getClassName());
        assertTrue(game.isFinishing());
        return next;
    }

    @Test
    public void multiQuizStartsAfterItsFourSoundsAndCountsAWrongPick() {
        MultiQuiz quiz = start(MultiQuiz.class, "words1", "greetings2", "MultiQuiz");
        // An intro dialog shows first. After bOk, the start button stays disabled until the four
        // game sounds load.
        assertTrue(quiz.messageDialog.isShowing());
        quiz.messageDialog.findViewById(R.id.bOk).performClick();
        assertFalse(quiz.messageDialog.isShowing());
        assertFalse(quiz.startButton.isEnabled());
        for (int raw : new int[]{R.raw.snd_correct, R.raw.snd_wrong, R.raw.snd_click, R.raw.snd_gameover}) {
            shadowOf(quiz.soundPool).notifyResourceLoaded(raw, true);
        }
        assertTrue(quiz.soundsReady && quiz.startButton.isEnabled());
        quiz.startButton.performClick();
        assertEquals("Guten Tag", quiz.questionText.getText().toString());
        // The first pick is wrong and plays snd_wrong. The loop then picks the right choice until
        // the quiz finishes: nine of ten right give 90, and answer 0 is the wrong pick.
        pick(quiz.choices, null, "good day");
        assertTrue(shadowOf(quiz.soundPool).wasResourcePlayed(R.raw.snd_wrong));
        while (!quiz.isFinishing()) { pick(quiz.choices, quiz.corrects[quiz.index], null); }
        Intent next = results(quiz);
        assertEquals(90, next.getIntExtra(key(R.string.intent_key_score), -1));
        assertEquals("MultiQuiz", next.getStringExtra(key(R.string.intent_key_quiz_type)));
        assertNotEquals("good day", next.getStringArrayExtra(key(R.string.intent_key_answers))[0]);
    }

    @Test
    public void multiQuizModes() {
        MultiQuiz listen = start(MultiQuiz.class, "words1", "greetings1", "ListenQuiz");
        // ListenQuiz shows "♪" and plays the word's sound, not the word itself.
        listen.ask();
        assertEquals("♪", listen.questionText.getText().toString());
        assertTrue(shadowOf(listen.soundPool).wasResourcePlayed(R.raw.s_hallo));
        listen.index = 9; // Willkommen has no sound: the word is shown
        listen.ask();
        assertEquals("Willkommen", listen.questionText.getText().toString());
        // In WriteQuiz2 mode the questions and correct answers swap: the English word becomes the
        // question.
        MultiQuiz reverse = start(MultiQuiz.class, "words1", "greetings1", "WriteQuiz2");
        assertEquals("hello", reverse.questions[0]);
        assertEquals("Hallo", reverse.corrects[0]);
    }

    @Test
    public void targetGameEndsThroughItsRunnableAndRestartsFromTheCategoryAlone() {
        TargetGame game = start(TargetGame.class, "words2", "interests1", "TargetGame");
        // Answering every question starts nothing right away. Answers opens only when the runnable
        // posted to the looper runs.
        while (game.index < game.questions.length) { pick(game.choices, game.corrects[game.index], null); }
        assertNull(shadowOf(game).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = results(game);
        assertEquals(100, next.getIntExtra(key(R.string.intent_key_score), -1));
        assertEquals("interests1", next.getStringExtra(key(R.string.intent_key_category)));
        Answers answers = Robolectric.buildActivity(Answers.class, next).setup().get();
        answers.findViewById(R.id.bNext).performClick();
        Intent again = shadowOf(answers).getNextStartedActivity();
        assertEquals(TargetGame.class.getName(), again.getComponent().getClassName());
        // Next from Answers restarts TargetGame with a single extra. Given only that, the game
        // still builds its questions, and the first is "Musik".
        assertEquals(1, again.getExtras().size());
        assertEquals("Musik", Robolectric.buildActivity(TargetGame.class, again).setup().get().questions[0]);
    }

    @Test
    public void writeQuizTakesTypedAnswersWhateverTheirCase() {
        WriteQuiz quiz = start(WriteQuiz.class, "words1", "greetings1", "WriteQuiz");
        EditText edit = quiz.findViewById(R.id.eAnswer);
        for (int i = 0; i < 10; i++) {
            // " HELLO " counts as right even with spaces and capitals, and "hi" is wrong. Nine of
            // ten right give 90, and "hi" is kept as answer 1.
            edit.setText(i == 0 ? " HELLO " : i == 1 ? "hi" : quiz.corrects[i]);
            quiz.findViewById(R.id.bCheck).performClick();
        }
        Intent next = results(quiz);
        assertEquals(90, next.getIntExtra(key(R.string.intent_key_score), -1));
        assertEquals("hi", next.getStringArrayExtra(key(R.string.intent_key_answers))[1]);
    }

    @Test
    public void picQuizPausesBetweenRoundsAndRetriesItsAd() {
        PicQuiz quiz = start(PicQuiz.class, "words1", "greetings1", "PicQuiz");
        // The ad load in the test environment ends with two retries and the retry flag set.
        assertEquals(2, quiz.adRetryCount);
        assertTrue(quiz.adRetrying);
        shadowOf(quiz.soundPool).notifyResourceLoaded(R.raw.snd_correct, true);
        shadowOf(quiz.soundPool).notifyResourceLoaded(R.raw.snd_wrong, true);
        assertTrue(quiz.soundsReady);
        // After ROUND right picks no dialog shows until the looper runs. The pause dialog then
        // appears, and bOk closes it and brings the next round, whose choices include "Nein".
        for (int i = 0; i < PicQuiz.ROUND; i++) { pick(quiz.choices, quiz.corrects[i], null); }
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.bOk).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(Arrays.asList(quiz.choices[0].getText(), quiz.choices[1].getText(), quiz.choices[2].getText(), quiz.choices[3].getText()).contains("Nein"));
        quiz.onBackPressed();
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void speedQuizCountsTheWordsNotReachedWhenTimeRunsOut() {
        SpeedQuiz quiz = start(SpeedQuiz.class, "words1", "greetings1", "SpeedQuiz");
        pick(quiz.choices, "hello", null);
        // After one right pick, TIME minus one second is not enough to end the quiz. Two more
        // seconds are, and the score is 1 of 10, so 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(SpeedQuiz.TIME - 1));
        assertFalse(quiz.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = results(quiz);
        assertEquals(10, next.getIntExtra(key(R.string.intent_key_score), -1));
        // The last word, never reached, is recorded as NO_ANSWER.
        assertEquals(MultiQuiz.NO_ANSWER, next.getStringArrayExtra(key(R.string.intent_key_answers))[9]);
    }

    @Test
    public void dropPopCountsALandedWordAsUnanswered() {
        DropPop game = start(DropPop.class, "words1", "greetings1", "DropPop");
        shadowOf(game.soundPool).notifyResourceLoaded(R.raw.snd_correct, true);
        shadowOf(game.soundPool).notifyResourceLoaded(R.raw.snd_wrong, true);
        // After eight seconds the first word has landed: it counts as NO_ANSWER, plays snd_wrong,
        // and the question moves on to "Tschüss".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(MultiQuiz.NO_ANSWER, game.answers[0]);
        assertTrue(shadowOf(game.soundPool).wasResourcePlayed(R.raw.snd_wrong));
        assertEquals("Tschüss", game.questionText.getText().toString());
    }

    @Test
    public void memoryGamePairsAndMissesRunThroughItsListenersToAnswers() {
        MemoryGame game = start(MemoryGame.class, "words1", "greetings1", "MemoryGame");
        // Picks a card that does not pair with card 0: card 1, unless card 1 is card 0's pair, in
        // which case card 2.
        int other = game.pairs[0] == game.pairs[1] ? 2 : 1;
        turn(game, 0);
        turn(game, other);
        // One second after a mismatch both cards are face down again and the selection count is
        // back to 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(game.faceUp[0] || game.faceUp[other]);
        assertEquals(0, game.selectedCount);
        for (int p = 0; p < game.cards.length; p++) {
            // For each face-down card p, finds its partner q and turns both. The inner loop stops
            // once p is face up, so a pair is never turned twice.
            for (int q = p + 1; q < game.cards.length && !game.faceUp[p]; q++) {
                if (game.pairs[p] != game.pairs[q]) { continue; }
                turn(game, p);
                turn(game, q);
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertSame(game.dialog, dialog);
                // Each match shows game.dialog, and bOk closes it before the next pair.
                dialog.findViewById(R.id.bOk).performClick();
            }
        }
        Intent next = results(game);
        // After all pairs and the one miss, Answers receives 11 questions and a score of 90.
        assertEquals(11, next.getStringArrayExtra(key(R.string.intent_key_questions)).length);
        assertEquals(90, next.getIntExtra(key(R.string.intent_key_score), -1));
    }

    /** Each game's last answer tapped twice before the game is gone: Answers opens once. */
    @Test
    public void aSecondTapOnTheLastAnswerChangesNothing() throws Exception {
        for (Class<? extends Activity> type : Arrays.asList(MultiQuiz.class, TargetGame.class, PicQuiz.class, SpeedQuiz.class, DropPop.class, WriteQuiz.class)) {
            Activity game = start(type, "words1", "greetings1", type.getSimpleName());
            // getField only finds public fields, so every listed game must expose a public int
            // index. Index 9 puts the game on its last question.
            type.getField("index").setInt(game, 9);
            // WriteQuiz answers through bCheck; the other games answer through their first choice
            // button.
            View tap = game.findViewById(type == WriteQuiz.class ? R.id.bCheck : R.id.bChoice1);
            tap.performClick();
            tap.performClick();
            if (game instanceof MultiQuiz) { ((MultiQuiz) game).questionText.performClick(); }
            shadowOf(Looper.getMainLooper()).idle();
            results(game);
            // The second getNextStartedActivity is null, so the repeated taps started Answers only
            // once.
            assertNull(shadowOf(game).getNextStartedActivity());
        }
    }

    /**
     * Clicks the card at position p, passing p as its id too.
     */
    static void turn(MemoryGame game, int p) {
        game.cardGrid.performItemClick(null, p, p);
    }
}
