/*
 * Checks that the activity opens with the pager on the draw page, showing the purchase label, the
 * first-purchase totals and a drawable in every card slot. It then shows each of six pages through
 * the harness and checks its class and visible hint. A second test adds four pages straight to the
 * fragment manager to check that each one fills itself once its view exists.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnTheDrawPageAndReachesEveryPage() {
        AppHarness app = new AppHarness();

        assertEquals(AppHarness.DRAW, app.pager.getCurrentItem());
        assertTrue(app.page(AppHarness.DRAW) instanceof FragmentMain);
        View draw = app.page(AppHarness.DRAW).getView();
        assertEquals("구매", ((Button) draw.findViewById(R.id.button_ConfirmRepurchase)).getText().toString());
        assertEquals("1 번  11 회  1,200 다이아", ((TextView) draw.findViewById(R.id.textView_TopLabel)).getText().toString());
        for (int slot : AppHarness.SLOT_IMAGES) {
            assertNotNull(((ImageView) draw.findViewById(slot)).getDrawable());
        }

        Class<?>[] pages = {FragmentMain.class, FragmentDrawResult.class, FragmentTotalCardList.class,
                FragmentCompose.class, FragmentDrawRateTable.class, FragmentAppSetting.class};
        // Walks from the last index down to 0, so every show call moves the pager, and it ends
        // back on the draw page.
        for (int i = pages.length - 1; i >= 0; i--) {
            assertNotNull(app.show(i));
            assertEquals(i, app.pager.getCurrentItem());
            assertEquals(pages[i], app.page(i).getClass());
            assertTrue(app.page(i).getUserVisibleHint());
        }

        // Looks the rear image up by its "@drawable/..." name, the same form the app uses for its
        // card images; a nonzero id proves that form resolves.
        int rear = app.activity.getResources().getIdentifier("@drawable/img_card_rear", "drawable", app.activity.getPackageName());
        assertNotEquals(0, rear);
        assertNotNull(app.activity.getDrawable(rear));
    }

    @Test
    public void aPageShownFirstIsRefreshedOnceItsViewIsMade() {
        AppHarness app = new AppHarness();
        Fragment[] pages = {FragmentDrawResult.newInstance("뽑기 결과"), FragmentTotalCardList.newInstance("전체 카드"),
                FragmentCompose.newInstance("합성"), FragmentDrawRateTable.newInstance("확률표")};

        for (Fragment page : pages) {
            // A pager adapter marks the page that it shows first as visible before making its view.
            page.setUserVisibleHint(true);
            // commitNow runs the transaction at once, so the page's view exists before the checks
            // below read it.
            app.activity.getSupportFragmentManager().beginTransaction().add(page, null).commitNow();
        }

        // Only the first three pages have rank filters; each must start on "ALL".
        for (int p = 0; p < 3; p++) {
            app.assertSelectedRank(pages[p].getView(), "ALL");
        }
        // 104 is the full card count, the same total the card list test reads from its "ALL"
        // label.
        assertEquals(104, AppHarness.gridCells(pages[1].getView(), R.id.linearLayout_TotalCardListVT).size());
        assertEquals(app.drawableId("img_draw_rate_table_ver20180228"),
                AppHarness.imageId((ImageView) pages[3].getView().findViewById(R.id.imageView_DrawRateTable)));
    }
}
