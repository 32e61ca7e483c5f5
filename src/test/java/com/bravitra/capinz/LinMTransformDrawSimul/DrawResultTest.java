/*
 * Tests the draw-result page after two presses of the draw button. It covers the totals labels,
 * the per-rank card grid with its copy counts and colours, the reset dialog, and sharing a screen
 * capture with or without storage permission. OWNED is the expected model for the grid: one row
 * per owned name with its summed quantity, ordered by rank and then by name. Binding the rank
 * twice lets the same query serve both ALL and a single rank, and expected values are read from
 * the table rather than fixed.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DrawResultTest {

    private static final String[] RANKS = AppHarness.RANKS;
    private static final int[] BUTTONS = AppHarness.RANK_BUTTONS;
    /**
     * Bound with the rank twice: "ALL" makes the first test true and lets every rank through.
     */
    private static final String OWNED = "SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME, SUM(CARD_QTY) "
            + "FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'Y' AND (? = 'ALL' OR CARD_RANK = ?) GROUP BY CARD_NAME "
            + "ORDER BY CASE CARD_RANK WHEN 'LEGEND' THEN 1 WHEN 'HERO' THEN 2 WHEN 'RARE' THEN 3 "
            + "WHEN 'ADVANCE' THEN 4 ELSE 5 END, CARD_NAME";

    private static AppHarness drawTwoPacks() {
        AppHarness app = new AppHarness();
        View draw = app.page(AppHarness.DRAW).getView();
        // Two presses of the repurchase button on the draw page, so the results page has draws to
        // show.
        app.click(draw, R.id.button_ConfirmRepurchase);
        app.click(draw, R.id.button_ConfirmRepurchase);
        return app;
    }

    @Test
    public void resultsPageListsOwnedCardsByRankWithCountsAndTotals() {
        AppHarness app = drawTwoPacks();
        View page = app.show(AppHarness.DRAW_RESULT);

        int drawCount = Integer.parseInt(app.results("SELECT MAX(DRAW_COUNT) FROM DRAW_RESULT_INFO").get(0)[0]);
        // With drawCount 2, the label ends "2번 (22회)", and the diamond label shows "2,400" from 2
        // × 1200 with grouping separators.
        assertEquals("총 뽑기 횟수: 11회 " + drawCount + "번 (" + drawCount * 11 + "회)",
                AppHarness.text(page, R.id.textView_TotalDrawCount));
        assertEquals("사용한 다이아: " + String.format("%,d", drawCount * 1200), AppHarness.text(page, R.id.textView_TotalDiamond));

        List<String[]> all = app.results(OWNED, "ALL", "ALL");
        for (int r = 0; r < RANKS.length; r++) {
            if (r > 0) {
                app.click(page, BUTTONS[r]);
            }
            // Counts rows, not names, so a button shows the number of live copies; zero shows as
            // empty text.
            String copies = app.results("SELECT COUNT(*) FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'Y' AND (? = 'ALL' OR CARD_RANK = ?)",
                    RANKS[r], RANKS[r]).get(0)[0];
            app.assertSelectedRank(page, RANKS[r]);
            assertEquals(copies.equals("0") ? "" : "(" + copies + ") ", AppHarness.text(page, BUTTONS[r]));

            List<String[]> owned = app.results(OWNED, RANKS[r], RANKS[r]);
            List<Object[]> cells = AppHarness.gridCells(page, R.id.linearLayout_ResultCardListVT);
            // Eight cells per row, so the row count is n/8 rounded up: 9 owned names give (9 + 7)
            // / 8 = 2 rows.
            assertEquals((owned.size() + 7) / 8, ((ViewGroup) page.findViewById(R.id.linearLayout_ResultCardListVT)).getChildCount());
            List<String> shown = new ArrayList<>();
            String lastRank = "LEGEND";
            for (Object[] cell : cells) {
                // The count and image are looked up by name in the ALL rows; the count label is
                // "X" followed by the summed quantity.
                String[] card = all.stream().filter(row -> row[1].equals(cell[0])).findFirst().get();
                assertEquals("X" + card[3], cell[1]);
                assertEquals(app.drawableId(card[2]), AppHarness.imageId((ImageView) cell[2]));
                assertEquals(AppHarness.rankColor(card[0]), AppHarness.backgroundColor((View) cell[2]));
                if (r == 0) {
                    // On the ALL view only, each cell's rank must not come before the previous
                    // cell's rank in RANKS order.
                    assertTrue("LEGEND first, NORMAL last", rankOrder(card[0]) >= rankOrder(lastRank));
                    lastRank = card[0];
                }
                shown.add((String) cell[0]);
            }
            // Both lists are sorted before comparing, so the order of cells within a rank is not
            // checked here.
            shown.sort(null);
            List<String> expected = new ArrayList<>();
            for (String[] row : owned) {
                expected.add(row[1]);
            }
            expected.sort(null);
            assertEquals(expected, shown);
        }
    }

    private static int rankOrder(String rank) {
        return Arrays.asList(RANKS).indexOf(rank);
    }

    @Test
    public void resetAsksFirstThenEmptiesTheResults() {
        AppHarness app = drawTwoPacks();
        View page = app.show(AppHarness.DRAW_RESULT);
        int stored = app.results("SELECT ID FROM DRAW_RESULT_INFO").size();

        app.click(page, R.id.button_InitialDrawResult);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("초기화 하시겠습니까?", shadowOf(dialog).getMessage().toString());
        // Declining leaves every row in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHarness.idle();
        assertEquals(stored, app.results("SELECT ID FROM DRAW_RESULT_INFO").size());

        app.click(page, R.id.button_InitialDrawResult);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHarness.idle();
        assertEquals(0, app.results("SELECT ID FROM DRAW_RESULT_INFO").size());
        assertEquals("초기화 되었습니다.", ShadowToast.getTextOfLatestToast());
        // After a reset the grid has no named cells, the totals read zero and no rank button shows
        // a count.
        assertEquals(0, AppHarness.gridCells(page, R.id.linearLayout_ResultCardListVT).size());
        assertEquals("총 뽑기 횟수: 11회 0번 (0회)", AppHarness.text(page, R.id.textView_TotalDrawCount));
        assertEquals("사용한 다이아: 0", AppHarness.text(page, R.id.textView_TotalDiamond));
        for (int button : BUTTONS) {
            assertEquals("", AppHarness.text(page, button));
        }
    }

    @Test
    public void shareSavesTheScreenAndOpensTheChooser() {
        AppHarness app = drawTwoPacks();
        View page = app.show(AppHarness.DRAW_RESULT);
        // The permission is granted before the press, so sharing proceeds without a permission
        // request.
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        app.click(page, R.id.imageButton_Share);

        assertShared(app);
    }

    @Test
    public void shareWithoutPermissionAsksAndSharesOnceGranted() {
        AppHarness app = drawTwoPacks();
        View page = app.show(AppHarness.DRAW_RESULT);

        app.click(page, R.id.imageButton_Share);

        // Without the permission, pressing share requests it, writes no capture and does not start
        // the chooser.
        ShadowActivity.PermissionsRequest request = shadowOf(app.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        File capture = capture();
        assertFalse(capture.exists());
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivity().getAction());

        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The test grants the permission and then hands the request result to the activity itself,
        // as the system would after the user allows it.
        app.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppHarness.idle();

        assertShared(app);
    }

    /** Where the share job saves the screen. */
    private static File capture() {
        // A fixed name at the root of external storage.
        return new File(Environment.getExternalStorageDirectory(), "LinMTransformDrawSimul_capture.jpeg");
    }

    private static void assertShared(AppHarness app) {
        File capture = capture();
        assertTrue(capture.length() > 0);
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/jpeg", share.getType());
        assertEquals(Uri.fromFile(capture), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
