/*
 * Checks which icon the four list adapters pick for a row by reading the drawable resource each
 * row view's background was created from. The expandable adapters get one group "G" with parallel
 * lists of names, scores and crown flags. The list adapters get identical RowItems. Every row is
 * created against one FrameLayout parent, and flags such as noCrowns and unlocked are changed on
 * the live adapter before a view is requested again.
 */
package app.listeners;

import android.view.View;
import android.widget.BaseExpandableListAdapter;
import android.widget.FrameLayout;

import com.silvermoonapps.luvlingualearngerman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The lock, cup and crown rules of the four list adapters. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    /**
     * getCreatedFromResId is Robolectric's record of which resource a drawable came from, so the
     * tests compare R.drawable ids instead of pixels.
     */
    private static int background(View row, int id) {
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    /** One group "G" whose children have these scores and crown flags. */
    private static HashMap<String, List<String>> group(String... values) {
        HashMap<String, List<String>> map = new HashMap<>();
        map.put("G", Arrays.asList(values));
        return map;
    }

    /**
     * The group position is 0 because group() makes a single group. convertView is null, so the
     * adapter cannot reuse an earlier row.
     */
    private int cup(BaseExpandableListAdapter adapter, int child) {
        return background(adapter.getChildView(0, child, false, null, parent), R.id.iCup);
    }

    @Test
    public void scoredSetsGiveCupsOnlyForWholeTensAndCrownLockedSets() {
        // Scores 50, 55, 0 and 100 with flag "1" give the silver cup, strawberry, arrow and
        // turquoise gem. Score 90 with flag "0" gives the crown.
        ScoredSetsAdapter adapter = new ScoredSetsAdapter(RuntimeEnvironment.getApplication(), new String[]{"G"},
                group("a", "b", "c", "d", "e"), group("50", "55", "0", "100", "90"), group("1", "1", "1", "1", "0"), 48, false, false);
        assertEquals(R.drawable.a_prize_silvercup, cup(adapter, 0));
        assertEquals(R.drawable.a_prize_strawberry, cup(adapter, 1));
        assertEquals(R.drawable.a_icon_arrow, cup(adapter, 2));
        assertEquals(R.drawable.a_prize_gemturq, cup(adapter, 3));
        assertEquals(R.drawable.a_crown, cup(adapter, 4));
        // noCrowns is read on the next getChildView, so child 4 shows the pink gem without
        // rebuilding the adapter.
        adapter.noCrowns = true;
        assertEquals(R.drawable.a_prize_gempink, cup(adapter, 4));
    }

    @Test
    public void scoreThresholdsGivePrizesByBand() {
        // Here 40 gives the silver cup, 0 the arrow and 100 the turquoise gem, and 80 with a "0"
        // flag gives the crown.
        ScoreThresholdSetAdapter adapter = new ScoreThresholdSetAdapter(RuntimeEnvironment.getApplication(), new String[]{"G"},
                group("a", "b", "c", "d"), group("40", "0", "100", "80"), group("1", "1", "1", "0"), 48, false, false);
        assertEquals(R.drawable.a_prize_silvercup, cup(adapter, 0));
        assertEquals(R.drawable.a_icon_arrow, cup(adapter, 1));
        assertEquals(R.drawable.a_prize_gemturq, cup(adapter, 2));
        assertEquals(R.drawable.a_crown, cup(adapter, 3));
    }

    private static ArrayList<RowItem> rows(int count) {
        ArrayList<RowItem> rows = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Every row has the same name pattern, score and icons, so any difference between rows
            // can come only from position and language.
            rows.add(new RowItem("Set " + i, "50%", "a_prize_goldcup", "a_circle_o_l_sel", "mi_star"));
        }
        return rows;
    }

    @Test
    public void grammarRowsLockPastTheFreeRowsOfTheLanguage() {
        // With "de", position 11 still shows its gold cup and 12 the crown; setting unlocked
        // brings the gold cup back at 12.
        GrammarListAdapter german = new GrammarListAdapter(RuntimeEnvironment.getApplication(), rows(13), false, false, "de");
        assertEquals(R.drawable.a_prize_goldcup, background(german.getView(11, null, parent), R.id.iCup));
        assertEquals(R.drawable.a_crown, background(german.getView(12, null, parent), R.id.iCup));
        german.unlocked = true;
        assertEquals(R.drawable.a_prize_goldcup, background(german.getView(12, null, parent), R.id.iCup));
        // Japanese locks sooner: position 5 of 6 already shows the crown.
        GrammarListAdapter japanese = new GrammarListAdapter(RuntimeEnvironment.getApplication(), rows(6), false, false, "ja");
        assertEquals(R.drawable.a_crown, background(japanese.getView(5, null, parent), R.id.iCup));
        // For Thai, the lock shows on iArrow instead of iCup: position 5 keeps the arrow and 6
        // gets the crown.
        GrammarListAdapter thai = new GrammarListAdapter(RuntimeEnvironment.getApplication(), rows(7), false, false, "th");
        assertEquals(R.drawable.a_icon_arrow, background(thai.getView(5, null, parent), R.id.iArrow));
        assertEquals(R.drawable.a_crown, background(thai.getView(6, null, parent), R.id.iArrow));
    }

    @Test
    public void quizRowsFreeThirteenKanjiAndTwelveOthers() {
        // With "kanji", position 12 keeps its gold cup and 13 is crowned. With "alphabet", 12 is
        // already crowned, and row 0 still shows its own circle on iIcon.
        QuizRowAdapter kanji = new QuizRowAdapter(RuntimeEnvironment.getApplication(), rows(14), 48, false, "kanji");
        assertEquals(R.drawable.a_prize_goldcup, background(kanji.getView(12, null, parent), R.id.iCup));
        assertEquals(R.drawable.a_crown, background(kanji.getView(13, null, parent), R.id.iCup));
        QuizRowAdapter alphabet = new QuizRowAdapter(RuntimeEnvironment.getApplication(), rows(13), 48, false, "alphabet");
        assertEquals(R.drawable.a_crown, background(alphabet.getView(12, null, parent), R.id.iCup));
        assertEquals(R.drawable.a_circle_o_l_sel, background(alphabet.getView(0, null, parent), R.id.iIcon));
    }
}
