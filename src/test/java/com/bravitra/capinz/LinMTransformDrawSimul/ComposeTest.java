/*
 * Tests the compose page. Its top label and rank buttons show how many composes are possible,
 * counted as live duplicate copies of a rank divided by four. Choosing a rank fills up to eight
 * slots with card backs, and pressing compose spends four duplicates per slot, stores the new
 * cards as COMPOSE rows and shows them. A second press resets the page to the counts that remain
 * and selects the highest rank that can still be composed. The table is filled either through the
 * NORMAL event code or by inserting rows directly.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ComposeTest {

    private static final String[] RANKS = AppHarness.RANKS;
    /**
     * COMPOSED finds the cards that composing produced; SPENT finds the consumed copies, which the
     * page marks with EXIST_YN 'N'.
     */
    private static final String COMPOSED = "SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME FROM DRAW_RESULT_INFO "
            + "WHERE CARD_GUBUN = 'COMPOSE'";
    private static final String SPENT = "SELECT CARD_RANK, DUPLICATED_YN FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'N'";

    @Test
    public void composeSpendsFourDuplicatesPerCardAndShowsTheResults() {
        AppHarness app = new AppHarness();
        View page = composePageAfterNormalEvent(app);
        // 128 duplicate copies of one NORMAL card: 32 composes, 8 at a time.
        assertEquals("합성 가능 횟수: 32회", AppHarness.text(page, R.id.textView_TopLabel));
        // Until a rank is chosen, ALL is selected and nothing can be composed.
        assertButtons(app, page, new String[]{"(32) ", "", "", "", "", "(32) "}, "ALL");
        assertCompose(page, "합성", false);
        assertBacks(app, page, 0);

        app.click(page, R.id.button_NormalCard);
        assertButtons(app, page, null, "NORMAL");
        assertCompose(page, "합성", true);
        // Eight backs, the slot limit, even though 32 composes are possible.
        assertBacks(app, page, 8);

        app.click(page, R.id.button_Compose);

        List<String[]> composed = app.results(COMPOSED);
        // Composing stores between one and eight cards for the eight slots.
        assertTrue(composed.size() > 0 && composed.size() <= 8);
        List<String[]> spent = app.results(SPENT);
        // 8 slots × 4 copies gives 32 spent rows, all of them NORMAL duplicates.
        assertEquals(32, spent.size());
        for (String[] row : spent) {
            assertEquals("NORMAL", row[0]);
            assertEquals("Y", row[1]);
        }
        // The first copy, ID 1, is not a duplicate and survives; the spent copies are IDs 2 to 33,
        // the lowest-numbered duplicates, so the next live ID is 34.
        assertEquals("1", app.results("SELECT MIN(ID) FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'Y'").get(0)[0]);
        assertEquals("34", app.results("SELECT MIN(ID) FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'Y' AND ID > 1").get(0)[0]);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            ImageView image = (ImageView) page.findViewById(AppHarness.SLOT_IMAGES[i]);
            TextView name = (TextView) page.findViewById(AppHarness.SLOT_NAMES[i]);
            if (i >= composed.size()) {
                assertEquals(app.drawableId("@drawable/img_card_compose"), AppHarness.imageId(image));
                continue;
            }
            // Matches each filled slot to a stored card by its name; a slot that shows a name
            // which was not stored fails at get().
            String[] card = composed.stream().filter(c -> c[1].equals(name.getText().toString())).findFirst().get();
            // A NORMAL compose yields a NORMAL or an ADVANCE card.
            assertTrue(Arrays.asList("NORMAL", "ADVANCE").contains(card[0]));
            assertEquals(AppHarness.rankColor(card[0]), name.getCurrentTextColor());
            assertEquals(AppHarness.rankColor(card[0]), AppHarness.backgroundColor(image));
            assertEquals(app.drawableId(card[2]), AppHarness.imageId(image));
            shown.add(card[1]);
        }
        List<String> stored = new ArrayList<>();
        for (String[] card : composed) {
            stored.add(card[1]);
        }
        // Sorting both lists checks that the slots show exactly the stored cards, without fixing
        // their order.
        shown.sort(null);
        stored.sort(null);
        assertEquals(stored, shown);
        assertCompose(page, "재 합성", true);

        // The second press, under the re-compose label, only resets the page, so SPENT is still 32
        // at the end.
        app.click(page, R.id.button_Compose);

        int[] counts = new int[RANKS.length];
        String highest = null;
        // Recomputes the expected counts from the table: counts[r] is the live duplicate copies of
        // RANKS[r] divided by four and rounded down, and counts[0] is their total for the label;
        // index 0, ALL, is never queried.
        for (int r = RANKS.length - 1; r > 0; r--) {
            counts[r] = Integer.parseInt(app.results("SELECT COUNT(*) FROM DRAW_RESULT_INFO "
                    + "WHERE CARD_RANK = ? AND DUPLICATED_YN = 'Y' AND EXIST_YN = 'Y'", RANKS[r]).get(0)[0]) / 4;
            counts[0] += counts[r];
        }
        // Scans from LEGEND downward and stops at the first rank that has a compose.
        for (int r = 1; r < RANKS.length && highest == null; r++) {
            highest = counts[r] > 0 ? RANKS[r] : null;
        }
        // 128 − 32 = 96 NORMAL duplicates remain, which makes 24 composes; composed NORMAL
        // duplicates may add more.
        assertTrue(counts[5] >= 24);
        assertEquals("합성 가능 횟수: " + counts[0] + "회", AppHarness.text(page, R.id.textView_TopLabel));
        assertButtons(app, page, null, highest);
        assertCompose(page, "합성", true);
        // The slots fill with up to eight backs for the selected highest rank.
        assertBacks(app, page, Math.min(8, counts[Arrays.asList(RANKS).indexOf(highest)]));
        assertEquals(32, app.results(SPENT).size());
    }

    @Test
    public void composesAreCountedPerRankAndAtMostEightAtATime() {
        AppHarness app = new AppHarness();
        // Rows are written straight to the table before the compose page is shown, and the page
        // reads them when it is shown.
        SQLiteDatabase db = new DrawResultDB(app.activity).getWritableDatabase();
        int id = 0;
        // HERO: 20 duplicate copies over two names give 5 composes; LEGEND and NORMAL: 3 each, none.
        // First copies, and spent copies, don't count.
        Object[][] seed = {{"HERO", "커츠", 11, "Y", "Y"}, {"HERO", "조우", 9, "Y", "Y"}, {"HERO", "커츠", 1, "N", "Y"},
                {"HERO", "조우", 4, "Y", "N"}, {"LEGEND", "철의 아툰", 3, "Y", "Y"}, {"NORMAL", "오크", 3, "Y", "Y"}};
        // Each seed row is inserted s[2] times, with IDs counting up from 1, for 31 rows in all.
        for (Object[] s : seed) {
            for (int n = 0; n < (int) s[2]; n++) {
                db.execSQL("INSERT INTO DRAW_RESULT_INFO (ID, CARD_GUBUN, CARD_RANK, CARD_NAME, CARD_QTY, DRAW_COUNT, "
                        + "TOTAL_DIAMOND, DUPLICATED_YN, EXIST_YN) VALUES (?, 'DRAW', ?, ?, 1, 1, 1200, ?, ?)",
                        new Object[]{++id, s[0], s[1], s[3], s[4]});
            }
        }
        db.close();

        View page = app.show(AppHarness.COMPOSE);
        assertEquals("합성 가능 횟수: 5회", AppHarness.text(page, R.id.textView_TopLabel));
        // Button order is ALL, LEGEND, HERO, RARE, ADVANCE, NORMAL; only HERO has a compose, so it
        // and ALL show five.
        assertButtons(app, page, new String[]{"(5) ", "", "(5) ", "", "", ""}, "ALL");
        app.click(page, R.id.button_HeroCard);
        assertBacks(app, page, 5);

        app.click(page, R.id.button_Compose);

        List<String[]> composed = app.results(COMPOSED);
        // Five HERO composes store between one and five cards, each of them HERO or LEGEND.
        assertTrue(composed.size() > 0 && composed.size() <= 5);
        for (String[] card : composed) {
            assertTrue(Arrays.asList("HERO", "LEGEND").contains(card[0]));
        }
        // The five composes spend 20 copies, which add to the 4 copies seeded as spent.
        assertEquals(20 + 4, app.results(SPENT).size());
        // Every live HERO duplicate from the seeded draws has been spent.
        assertEquals(0, app.results("SELECT ID FROM DRAW_RESULT_INFO WHERE CARD_GUBUN = 'DRAW' AND CARD_RANK = 'HERO' "
                + "AND DUPLICATED_YN = 'Y' AND EXIST_YN = 'Y'").size());

        // A rank without a compose can't be composed.
        app.click(page, R.id.button_NormalCard);
        assertFalse(page.findViewById(R.id.button_Compose).isEnabled());
    }

    /**
     * Under a German locale, which writes decimals with a comma, composing must still store cards.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void composeWorksWhereTheDecimalSeparatorIsAComma() {
        AppHarness app = new AppHarness();
        View page = composePageAfterNormalEvent(app);
        app.click(page, R.id.button_NormalCard);

        app.click(page, R.id.button_Compose);

        assertTrue(app.results(COMPOSED).size() > 0);
    }

    @Test
    public void withoutDuplicatesNothingCanBeComposed() {
        AppHarness app = new AppHarness();
        // The page's view exists before the page is first shown, and its button is already
        // disabled.
        View page = app.page(AppHarness.COMPOSE).getView();
        assertCompose(page, "합성", false);

        page = app.show(AppHarness.COMPOSE);

        assertEquals("합성 가능 횟수: 0회", AppHarness.text(page, R.id.textView_TopLabel));
        assertCompose(page, "합성", false);
        assertBacks(app, page, 0);
        // Choosing a rank that has no compose keeps the button disabled and the slots empty.
        app.click(page, R.id.button_NormalCard);
        assertCompose(page, "합성", false);
        assertBacks(app, page, 0);
    }

    /** Enters the NORMAL event code (129 copies of one card) and swipes to the compose page. */
    private static View composePageAfterNormalEvent(AppHarness app) {
        // Unlike enterCode in AppSettingTest, this resets no dialog record, so it relies on the
        // NORMAL code opening its confirmation dialog.
        View setting = app.show(AppHarness.SETTING);
        ((EditText) setting.findViewById(R.id.editText_EventCode)).setText("일반합성테스트");
        app.click(setting, R.id.button_EventCode);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        return app.show(AppHarness.COMPOSE);
    }

    /** Rank buttons: their counts (unless null) and which one shows the pressed state. */
    private static void assertButtons(AppHarness app, View page, String[] counts, String selected) {
        // A null counts array skips the label checks and verifies only the pressed button.
        for (int b = 0; counts != null && b < counts.length; b++) {
            assertEquals(counts[b], AppHarness.text(page, AppHarness.RANK_BUTTONS[b]));
        }
        app.assertSelectedRank(page, selected);
    }

    private static void assertCompose(View page, String text, boolean enabled) {
        Button compose = (Button) page.findViewById(R.id.button_Compose);
        assertEquals(text, compose.getText().toString());
        assertEquals(enabled, compose.isEnabled());
    }

    /** The first n slots show card backs, the rest the empty compose slot. */
    private static void assertBacks(AppHarness app, View page, int n) {
        for (int i = 0; i < 8; i++) {
            ImageView image = (ImageView) page.findViewById(AppHarness.SLOT_IMAGES[i]);
            assertEquals(app.drawableId(i < n ? "@drawable/img_card_rear" : "@drawable/img_card_compose"), AppHarness.imageId(image));
            // Unfilled slots have a black background and no name.
            assertEquals(Color.BLACK, AppHarness.backgroundColor(image));
            assertEquals("", AppHarness.text(page, AppHarness.SLOT_NAMES[i]));
        }
    }
}
