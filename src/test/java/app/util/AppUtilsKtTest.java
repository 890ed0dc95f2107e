/*
 * Checks AppUtilsKt's readers against the app's bundled word XML, and its pure helpers against
 * literal input, under Robolectric. Counts such as 30 and 20 therefore follow the content of those
 * resources.
 */
package app.util;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsKtTest {
    /**
     * The Robolectric application provides the resources that every reader parses.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lessonReaderTakesEverySetTheLengthsCount() {
        // words1 yields 30 rows, with "Hallo"/"hello" first and "Natürlich" last, so a change to
        // that set's size or order breaks this test.
        List<HashMap<String, String>> words = AppUtilsKt.readLessonSets(context, new String[]{"words1"});
        assertEquals(30, words.size());
        assertEquals("Hallo", words.get(0).get("de"));
        assertEquals("hello", words.get(0).get("en"));
        assertEquals("Natürlich", words.get(29).get("de"));
    }

    @Test
    public void searchReadersGiveTheShortListUnlessFull() {
        String[] files = {"words1"};
        // With true, both the plain and the compact reader give the short list of 20; with false,
        // they give all 30.
        assertEquals(20, AppUtilsKt.readSearchLists(context, files, true).size());
        assertEquals(30, AppUtilsKt.readSearchLists(context, files, false).size());
        assertEquals(20, AppUtilsKt.readSearchListsCompact(context, files, true).size());
        assertEquals(30, AppUtilsKt.readSearchListsCompact(context, files, false).size());
    }

    @Test
    public void elementParserTakesOneSetByTag() {
        // Only the "interests2" set of words2 is read: 10 rows, each with a "de" text and a "snd"
        // sound name.
        List<HashMap<String, String>> set = AppUtilsKt.parseXmlElements(context, "words2", "interests2");
        assertEquals(10, set.size());
        assertEquals("Fußball", set.get(0).get("de"));
        assertEquals("s_fussball", set.get(0).get("snd"));
    }

    @Test
    public void scoreListsAreClampedPaddedAndOnlyRaised() {
        // "120" gives 100, and "abc" and "-5" give 0. A missing fourth value is padded with "0",
        // and values past the count are dropped.
        assertEquals(Arrays.asList("100", "0", "0", "0"), AppUtilsKt.parseIntList(4, "120,abc,-5"));
        assertEquals(Arrays.asList("0", "0", "0"), AppUtilsKt.parseIntList(3, "0"));
        assertEquals(Arrays.asList("10", "20"), AppUtilsKt.parseIntList(2, "10,20,30"));
        // updateCommaList replaces the value at the index only with a higher one: 50 replaces 20
        // at index 1, but 15 does not, and index 3, past the end, leaves the list unchanged.
        assertEquals("10,50,30", AppUtilsKt.updateCommaList("10,20,30", 50, 1));
        assertEquals("10,20,30", AppUtilsKt.updateCommaList("10,20,30", 15, 1));
        assertEquals("10,20,30", AppUtilsKt.updateCommaList("10,20,30", 90, 3));
        assertEquals("0", AppUtilsKt.updateCommaList("0", 90, 0));
    }

    @Test
    public void prizesFollowTheScoreBands() {
        // 0 and 101 give the empty prize, 24 grapes, 50 the gold cup, 99 the pink gem and 100 the
        // turquoise gem.
        assertEquals("a_prize_empty100", AppUtilsKt.getPrizeName(0));
        assertEquals("a_prize_grapes", AppUtilsKt.getPrizeName(24));
        assertEquals("a_prize_goldcup", AppUtilsKt.getPrizeName(50));
        assertEquals("a_prize_gempink", AppUtilsKt.getPrizeName(99));
        assertEquals("a_prize_gemturq", AppUtilsKt.getPrizeName(100));
        assertEquals("a_prize_empty100", AppUtilsKt.getPrizeName(101));
    }

    @Test
    public void quizKeysAreSharedOnlyWhereMeant() {
        // "pb" and "course" map to fixed keys, while "alpq" and "thq" must resolve to the same
        // key.
        assertEquals("ZZZ_KEY_LS", AppUtilsKt.getQuizPreferenceKey("pb"));
        assertEquals("KEY_COURSE", AppUtilsKt.getQuizPreferenceKey("course"));
        assertEquals(AppUtilsKt.getQuizPreferenceKey("alpq"), AppUtilsKt.getQuizPreferenceKey("thq"));
        assertEquals("", AppUtilsKt.getQuizPreferenceKey("unknown"));
    }

    @Test
    public void lettersMatchIgnoringCaseOnlyWhenAsked() {
        // With ignoreCase true, ä matches Ä and with false it does not; a never matches ä, even
        // when case is ignored.
        assertTrue(AppUtilsKt.charsMatch('ä', 'Ä', true));
        assertFalse(AppUtilsKt.charsMatch('ä', 'Ä', false));
        assertFalse(AppUtilsKt.charsMatch('a', 'ä', true));
    }

    @Test
    public void keysAreBuiltFromTheirParts() {
        assertEquals("inst_gamesounds_off_de", AppUtilsKt.getGameSoundsKey(true, "de"));
    }
}
