/*
 * Checks the rate-table page: the first entry of VERSIONS is shown on arrival, and pressing each
 * other version's button swaps in that version's image and gives only that button the pressed
 * background.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrawRateTableTest {

    /**
     * VERSIONS and BUTTONS are parallel, and index 0 is the default, so the loop does not click
     * it.
     */
    private static final String[] VERSIONS = {"20180228", "20170823", "20171213"};
    private static final int[] BUTTONS = {R.id.button_DrawRateTableVer20180228,
            R.id.button_DrawRateTableVer20170823, R.id.button_DrawRateTableVer20171213};

    @Test
    public void newestTableIsShownFirstAndEachVersionShowsItsTable() {
        AppHarness app = new AppHarness();
        View page = app.show(AppHarness.RATE_TABLE);

        for (int v = 0; v < VERSIONS.length; v++) {
            if (v > 0) {
                app.click(page, BUTTONS[v]);
            }
            // The expected image name is the prefix joined to the version entry.
            assertEquals(app.drawableId("img_draw_rate_table_ver" + VERSIONS[v]),
                    AppHarness.imageId((ImageView) page.findViewById(R.id.imageView_DrawRateTable)));
            for (int b = 0; b < BUTTONS.length; b++) {
                assertEquals(app.drawableId(b == v ? "imgbtn_choice_press" : "imgbtn_choice_default"),
                        AppHarness.backgroundId(page.findViewById(BUTTONS[b])));
            }
        }
    }
}
