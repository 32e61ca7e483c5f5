/*
 * Drives the draw page through the test harness across three clicks of one button. The first click
 * buys a pack and shows the faces of the cards just drawn. The second buys another pack and leaves
 * every slot face down. The third stores nothing and only reveals the faces. After each purchase,
 * assertStored checks the rows in DRAW_RESULT_INFO against CARD_INFO, and assertFaces matches the
 * eleven slots to the newest rows. A second test calls inquiryCardInfo directly with number
 * strings.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DrawTest {


    /**
     * NAMES[i] and IMAGES[i] are paired by index, so both refer to slot i + 1.
     */
    private static final int[] NAMES = AppHarness.SLOT_NAMES;
    private static final int[] IMAGES = AppHarness.SLOT_IMAGES;
    /**
     * assertStored and assertFaces read rows by column index: 1 kind, 2 rank, 3 name, 4 image, 5
     * purchase count, 6 diamonds, 7 duplicate flag. Ordering by ID lets the last rows stand for
     * the latest draw.
     */
    private static final String ROWS = "SELECT ID, CARD_GUBUN, CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME, "
            + "DRAW_COUNT, TOTAL_DIAMOND, DUPLICATED_YN FROM DRAW_RESULT_INFO ORDER BY ID";

    @Test
    public void drawButtonBuysPacksShowsBacksThenRevealsFaces() {
        AppHarness app = new AppHarness();
        View page = app.page(AppHarness.DRAW).getView();

        app.click(page, R.id.button_ConfirmRepurchase);
        List<String[]> rows = app.results(ROWS);
        // Right after the first purchase, every stored row must carry purchase count 1 and 1200
        // diamonds.
        assertStored(app, rows, "1", "1200");
        // A number that falls in no range leaves its card out, and the page then reports it.
        if (rows.size() < 11) {
            assertEquals("구매", AppHarness.text(page, R.id.button_ConfirmRepurchase));
            assertTrue(ShadowToast.shownToastCount() > 0);
            return;
        }
        assertFaces(app, page, rows);
        assertEquals("1 번  11 회  1,200 다이아", AppHarness.text(page, R.id.textView_TopLabel));
        assertEquals("재 구매", AppHarness.text(page, R.id.button_ConfirmRepurchase));

        app.click(page, R.id.button_ConfirmRepurchase);
        rows = app.results(ROWS);
        // The totals grow with each purchase, so earlier rows now also read 2 and 2400: 2 × 1200 =
        // 2400, and the label's 22 draws are 2 × 11.
        assertStored(app, rows, "2", "2400");
        assertTrue(rows.size() > 11);
        assertEquals("2 번  22 회  2,400 다이아", AppHarness.text(page, R.id.textView_TopLabel));
        assertEquals("모두 확인", AppHarness.text(page, R.id.button_ConfirmRepurchase));
        // After the second purchase, each slot shows a blank name and the rear image on black
        // until the next click.
        for (int i = 0; i < 11; i++) {
            assertEquals("", AppHarness.text(page, NAMES[i]));
            assertEquals(app.drawableId("@drawable/img_card_rear"), AppHarness.imageId((ImageView) page.findViewById(IMAGES[i])));
            assertEquals(Color.BLACK, AppHarness.backgroundColor(page.findViewById(IMAGES[i])));
        }

        app.click(page, R.id.button_ConfirmRepurchase);
        // The reveal click must add no rows.
        assertEquals(rows.size(), app.results(ROWS).size());
        assertFaces(app, page, rows);
        assertEquals("재 구매", AppHarness.text(page, R.id.button_ConfirmRepurchase));
    }

    /** Every row is a DRAW of a real card, with the latest totals; only a name's first row is new. */
    private static void assertStored(AppHarness app, List<String[]> rows, String count, String diamonds) {
        assertTrue(rows.size() > 0);
        Set<String> owned = new HashSet<>();
        for (String[] row : rows) {
            // Each stored name must match exactly one CARD_INFO row, whose rank and image the
            // stored row must copy.
            List<String[]> card = app.cards("SELECT CARD_RANK, CARD_IMAGE_FILE_NAME FROM CARD_INFO WHERE CARD_NAME = ?", row[3]);
            assertEquals(1, card.size());
            assertEquals("DRAW", row[1]);
            assertEquals(card.get(0)[0], row[2]);
            assertEquals(card.get(0)[1], row[4]);
            assertEquals(count, row[5]);
            assertEquals(diamonds, row[6]);
            // add returns false for a name already in the set. So in ID order, a name's first row
            // expects "N" and every later row, even from an earlier purchase, expects "Y".
            assertEquals(owned.add(row[3]) ? "N" : "Y", row[7]);
        }
    }

    /** Slot 1 shows the newest card, slot 11 the eleventh newest, each in its rank colour. */
    private static void assertFaces(AppHarness app, View page, List<String[]> rows) {
        for (int i = 0; i < 11; i++) {
            // Walks backwards from the end. With 22 rows, slot 1 reads row 21 and slot 11 reads
            // row 11.
            String[] row = rows.get(rows.size() - 1 - i);
            TextView name = (TextView) page.findViewById(NAMES[i]);
            ImageView image = (ImageView) page.findViewById(IMAGES[i]);
            assertEquals(row[3], name.getText().toString());
            assertEquals(AppHarness.rankColor(row[2]), name.getCurrentTextColor());
            assertEquals(AppHarness.rankColor(row[2]), AppHarness.backgroundColor(image));
            assertEquals(app.drawableId(row[4]), AppHarness.imageId(image));
        }
    }

    @Test
    public void drawNumbersPickTheCardWhoseRangeHoldsThem() {
        AppHarness app = new AppHarness();
        FragmentMain main = (FragmentMain) app.page(AppHarness.DRAW);

        // inquiryCardInfo turns a four-decimal number string into "RANK / name / image" for the
        // card whose range holds it.
        assertEquals("NORMAL / 오크 전사 / @drawable/img_normal_n_orc_warrior", main.inquiryCardInfo("1.5000"));
        assertEquals("ADVANCE / 올딘 / @drawable/img_advance_oldin", main.inquiryCardInfo("90.0000"));
        assertEquals("RARE / 다크 매지스터 / @drawable/img_rare_dark_mage", main.inquiryCardInfo("99.5000"));
        assertEquals("HERO / 조우 / @drawable/img_hero_joewoo", main.inquiryCardInfo("99.9500"));
        // 0 and the top of the scale past the last HERO range fall in no range.
        assertEquals("", main.inquiryCardInfo("0.0000"));
        assertEquals("", main.inquiryCardInfo("99.9990"));
    }
}
