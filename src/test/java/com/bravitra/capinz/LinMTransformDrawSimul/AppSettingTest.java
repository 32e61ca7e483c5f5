/*
 * Tests the setting page by typing an event code, pressing its button, answering the confirmation
 * dialog and then reading DRAW_RESULT_INFO to see whether the table was replaced. Accepted codes
 * rebuild the table as 129 rows of one card, with the rank chosen by the code; unknown codes open
 * no dialog, and a negative answer changes nothing. The privacy-policy tests check the view
 * intent, and check that a device with no handler for it leaves the app running.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSettingTest {

    /**
     * Columns in the order the test reads them, by index 0 to 6.
     */
    private static final String ROWS = "SELECT ID, CARD_GUBUN, CARD_RANK, CARD_NAME, DUPLICATED_YN, DRAW_COUNT, TOTAL_DIAMOND "
            + "FROM DRAW_RESULT_INFO ORDER BY ID";

    /** Types the code, presses the button and answers the dialog, if one opens. */
    private static AlertDialog enterCode(AppHarness app, View page, String code, int answer) {
        // Clears the record of earlier dialogs, so a null result means this press opened none.
        ShadowAlertDialog.reset();
        ((EditText) page.findViewById(R.id.editText_EventCode)).setText(code);
        app.click(page, R.id.button_EventCode);
        // The field is emptied after every press, whether the code is known or not.
        assertEquals("", AppHarness.text(page, R.id.editText_EventCode));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null) {
            dialog.getButton(answer).performClick();
            AppHarness.idle();
        }
        return dialog;
    }

    @Test
    public void eventCodeAsksThenReplacesTheResultsWith129Copies() {
        AppHarness app = new AppHarness();
        View draw = app.page(AppHarness.DRAW).getView();
        // A draw first puts rows in the table, so 129 rows with IDs starting at 1 show that the
        // event replaced them instead of appending.
        app.click(draw, R.id.button_ConfirmRepurchase);
        View page = app.show(AppHarness.SETTING);

        AlertDialog dialog = enterCode(app, page, "일반합성테스트", DialogInterface.BUTTON_POSITIVE);

        assertEquals("합성테스트 이벤트를 진행하시겠습니까?", shadowOf(dialog).getMessage().toString());
        assertEquals("이벤트 코드가 적용되었습니다.", ShadowToast.getTextOfLatestToast());
        List<String[]> rows = app.results(ROWS);
        assertEquals(129, rows.size());
        for (int i = 0; i < rows.size(); i++) {
            String[] row = rows.get(i);
            assertEquals(String.valueOf(i + 1), row[0]);
            assertEquals("EVENT", row[1]);
            assertEquals("NORMAL", row[2]);
            assertEquals("서큐버스", row[3]);
            // Only the first copy is new; the other 128 are marked as duplicates, and the event
            // rows record no draws and no diamonds.
            assertEquals(i == 0 ? "N" : "Y", row[4]);
            assertEquals("0", row[5]);
            assertEquals("0", row[6]);
        }
    }

    @Test
    public void eventCardComesFromTheCodesFirstTwoCharacters() {
        AppHarness app = new AppHarness();
        View page = app.show(AppHarness.SETTING);
        // Each case gives a code, its expected rank and its expected card name; the fourth code
        // still yields the NORMAL card.
        String[][] cases = {{"영웅합성테스트", "HERO", "커츠"}, {"희귀합성테스트", "RARE", "진 데스나이트"},
                {"고급합성테스트", "ADVANCE", "데스나이트"}, {"전설합성테스트", "NORMAL", "서큐버스"}};

        for (String[] c : cases) {
            enterCode(app, page, c[0], DialogInterface.BUTTON_POSITIVE);
            List<String[]> rows = app.results("SELECT DISTINCT CARD_RANK, CARD_NAME FROM DRAW_RESULT_INFO");
            assertEquals(1, rows.size());
            assertEquals(c[1], rows.get(0)[0]);
            assertEquals(c[2], rows.get(0)[1]);
            // The count stays at 129 across the loop because each accepted code replaces the rows
            // rather than adding to them.
            assertEquals(129, app.results(ROWS).size());
        }
    }

    @Test
    public void otherCodesAndNoLeaveTheResultsAlone() {
        AppHarness app = new AppHarness();
        View page = app.show(AppHarness.SETTING);
        enterCode(app, page, "고급합성테스트", DialogInterface.BUTTON_POSITIVE);

        // An empty code, a short code and an unregistered code each open no dialog and show the
        // unregistered toast.
        for (String code : new String[]{"", "합성", "EVENT2018"}) {
            assertNull(enterCode(app, page, code, DialogInterface.BUTTON_POSITIVE));
            assertEquals("미등록된 이벤트 코드입니다.", ShadowToast.getTextOfLatestToast());
        }
        // Declining keeps the ADVANCE rows from the first code, so only one distinct name remains.
        enterCode(app, page, "영웅합성테스트", DialogInterface.BUTTON_NEGATIVE);

        List<String[]> rows = app.results("SELECT DISTINCT CARD_NAME FROM DRAW_RESULT_INFO");
        assertEquals(1, rows.size());
        assertEquals("데스나이트", rows.get(0)[0]);
    }

    @Test
    public void privacyPolicyOpensThePolicyAddress() {
        AppHarness app = new AppHarness();
        View page = app.show(AppHarness.SETTING);

        app.click(page, R.id.button_PrivacyPolicy);

        Intent view = shadowOf(app.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://policy.example/3"), view.getData());
    }

    @Test
    public void privacyPolicyWithNothingToOpenItLeavesTheAppRunning() {
        AppHarness app = new AppHarness();
        View page = app.show(AppHarness.SETTING);
        // With activity checking on, starting an intent that nothing resolves fails, so the
        // assertions show the page handles that failure without finishing.
        shadowOf(app.activity.getApplication()).checkActivities(true);

        app.click(page, R.id.button_PrivacyPolicy);

        assertNull(shadowOf(app.activity).getNextStartedActivity());
        assertFalse(app.activity.isFinishing());
        assertTrue(page.isShown());
    }
}
