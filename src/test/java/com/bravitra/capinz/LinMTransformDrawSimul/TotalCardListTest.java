/*
 * Walks the card list page through every rank filter. For each filter, it checks that all six
 * button labels keep their counts and that the chosen rank is marked. It compares the grid of
 * eight-wide rows, and each cell's image and background colour, with the CARD_INFO rows of that
 * rank. For the unfiltered list, it also checks that cells run from the highest rank to the
 * lowest.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TotalCardListTest {

    private static final String[] RANKS = AppHarness.RANKS;
    private static final int[] BUTTONS = AppHarness.RANK_BUTTONS;
    /**
     * COUNTS[b] is the label of BUTTONS[b]; the five rank counts add up to the first: 4 + 23 + 32
     * + 17 + 28 = 104.
     */
    private static final String[] COUNTS = {"(104) ", "(4) ", "(23) ", "(32) ", "(17) ", "(28) "};

    @Test
    public void cardListShowsEveryCardInAnEightWideGridFilteredByRank() {
        AppHarness app = new AppHarness();
        View page = app.show(AppHarness.CARD_LIST);
        ViewGroup grid = (ViewGroup) page.findViewById(R.id.linearLayout_TotalCardListVT);
        // The names are painted white, so the grid sits on black.
        assertEquals(Color.BLACK, AppHarness.backgroundColor((View) grid.getParent()));

        for (int r = 0; r < RANKS.length; r++) {
            // Index 0 is the filter already selected when the page opens, so it needs no click.
            if (r > 0) {
                app.click(page, BUTTONS[r]);
            }
            for (int b = 0; b < BUTTONS.length; b++) {
                assertEquals(COUNTS[b], AppHarness.text(page, BUTTONS[b]));
            }
            app.assertSelectedRank(page, RANKS[r]);
            // The "? = 'ALL'" test makes the query return every card for the unfiltered pass, and
            // only matching ranks otherwise.
            List<String[]> cards = app.cards("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME FROM CARD_INFO "
                    + "WHERE ? = 'ALL' OR CARD_RANK = ?", RANKS[r], RANKS[r]);
            // Strips non-digits from the label, so "(23) " gives 23.
            int size = Integer.parseInt(COUNTS[r].replaceAll("\\D", ""));
            assertEquals(size, cards.size());
            // Rounds up to whole rows: 23 cards give (23 + 7) / 8 = 3 rows.
            assertEquals((size + 7) / 8, grid.getChildCount());
            for (int row = 0; row < grid.getChildCount(); row++) {
                // Even a partly filled last row must hold eight children, while gridCells must
                // still yield exactly size cells.
                assertEquals(8, ((ViewGroup) grid.getChildAt(row)).getChildCount());
            }

            List<Object[]> cells = AppHarness.gridCells(page, R.id.linearLayout_TotalCardListVT);
            assertEquals(size, cells.size());
            List<String> shown = new ArrayList<>();
            for (Object[] cell : cells) {
                // cell[0] is the shown name and cell[2] its image view; get() fails the test if no
                // card of this filter has that name.
                String[] card = cards.stream().filter(c -> c[1].equals(cell[0])).findFirst().get();
                assertEquals(app.drawableId(card[2]), AppHarness.imageId((ImageView) cell[2]));
                assertEquals(AppHarness.rankColor(card[0]), AppHarness.backgroundColor((View) cell[2]));
                shown.add(card[0]);
            }
            if (r == 0) {
                // LEGEND first, then HERO, RARE, ADVANCE and NORMAL.
                for (int i = 0; i < shown.size(); i++) {
                    // The cut points are running sums of the rank counts: 4, 4 + 23 = 27, 27 + 32
                    // = 59, 59 + 17 = 76, with the last 28 up to 104 being NORMAL.
                    String expected = i < 4 ? "LEGEND" : i < 27 ? "HERO" : i < 59 ? "RARE" : i < 76 ? "ADVANCE" : "NORMAL";
                    assertEquals(expected, shown.get(i));
                }
            }
        }
    }
}
