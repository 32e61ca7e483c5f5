package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        for (int i = pages.length - 1; i >= 0; i--) {
            assertNotNull(app.show(i));
            assertEquals(i, app.pager.getCurrentItem());
            assertEquals(pages[i], app.page(i).getClass());
            assertTrue(app.page(i).getUserVisibleHint());
        }

        int rear = app.activity.getResources().getIdentifier("@drawable/img_card_rear", "drawable", app.activity.getPackageName());
        assertNotEquals(0, rear);
        assertNotNull(app.activity.getDrawable(rear));
    }
}
