/*
 * Drives the real app in Robolectric for the tests. The constructor starts MainActivity, show
 * swipes the pager and returns a page's view, and click presses a view; each of these runs the
 * main looper dry, so posted work is done before any assertion. The reading helpers pull colours,
 * resource ids and grid cells out of views, while results and cards query the two databases
 * through fresh helpers and return every row as strings.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a user would and reads what it shows and stores. */
class AppHarness {
    /**
     * Page positions, which must match the order of the cases in MainActivity's getItem.
     */
    static final int DRAW = 0, DRAW_RESULT = 1, CARD_LIST = 2, COMPOSE = 3, RATE_TABLE = 4, SETTING = 5;

    /** The rank filter buttons of the results, card-list and compose pages, in their order. */
    static final String[] RANKS = {"ALL", "LEGEND", "HERO", "RARE", "ADVANCE", "NORMAL"};
    /**
     * Parallel to RANKS: RANK_BUTTONS[b] is the button for RANKS[b], and assertSelectedRank relies
     * on that pairing.
     */
    static final int[] RANK_BUTTONS = {R.id.button_AllCard, R.id.button_LegendCard, R.id.button_HeroCard,
            R.id.button_RareCard, R.id.button_AdvanceCard, R.id.button_NormalCard};

    /** The card slots of the draw page (11) and the compose page (the first 8). */
    static final int[] SLOT_NAMES = {R.id.textView_CardDrawList1, R.id.textView_CardDrawList2,
            R.id.textView_CardDrawList3, R.id.textView_CardDrawList4, R.id.textView_CardDrawList5,
            R.id.textView_CardDrawList6, R.id.textView_CardDrawList7, R.id.textView_CardDrawList8,
            R.id.textView_CardDrawList9, R.id.textView_CardDrawList10, R.id.textView_CardDrawList11};
    static final int[] SLOT_IMAGES = {R.id.imageView_CardDrawList1, R.id.imageView_CardDrawList2,
            R.id.imageView_CardDrawList3, R.id.imageView_CardDrawList4, R.id.imageView_CardDrawList5,
            R.id.imageView_CardDrawList6, R.id.imageView_CardDrawList7, R.id.imageView_CardDrawList8,
            R.id.imageView_CardDrawList9, R.id.imageView_CardDrawList10, R.id.imageView_CardDrawList11};

    final MainActivity activity;
    final ViewPager pager;

    AppHarness() {
        // setup takes the activity through create, start and resume, and the pager's offscreen
        // limit then has all six pages built once the looper has idled.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        pager = (ViewPager) activity.findViewById(R.id.viewPager_Main);
    }

    /** The colour the pages paint behind a card of this rank. */
    static int rankColor(String rank) {
        switch (rank) {
            case "LEGEND": return Color.rgb(148, 0, 211);
            case "HERO": return Color.rgb(139, 0, 0);
            case "RARE": return Color.rgb(0, 0, 139);
            case "ADVANCE": return Color.rgb(0, 100, 0);
            // NORMAL and any other string, including ALL, fall through to grey.
            default: return Color.rgb(169, 169, 169);
        }
    }

    /** The drawable id that a CARD_IMAGE_FILE_NAME such as "@drawable/img_x" names. */
    int drawableId(String imageName) {
        Resources res = activity.getResources();
        // Strips one leading '@', so "@drawable/img_x" becomes "drawable/img_x", a type/name form
        // that getIdentifier accepts; a bare "img_x" resolves through the drawable default type,
        // and an unknown name gives 0.
        return res.getIdentifier(imageName.replaceFirst("^@", ""), "drawable", activity.getPackageName());
    }

    /** Only the selected rank's button shows its pressed image. */
    void assertSelectedRank(View page, String selected) {
        for (int b = 0; b < RANKS.length; b++) {
            // With LEGEND selected, the LEGEND button must show imgbtn_legend_card_press and the
            // other five buttons their _default image.
            String state = RANKS[b].equals(selected) ? "press" : "default";
            assertEquals(RANKS[b], drawableId("imgbtn_" + RANKS[b].toLowerCase() + "_card_" + state),
                    backgroundId(page.findViewById(RANK_BUTTONS[b])));
        }
    }

    static int imageId(ImageView iv) {
        // Compares resource ids as recorded by Robolectric's drawable shadow, not pixels.
        return shadowOf(iv.getDrawable()).getCreatedFromResId();
    }

    static int backgroundId(View v) {
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    static int backgroundColor(View v) {
        // Works only for solid colour backgrounds; any other background type throws
        // ClassCastException here.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * The filled cells of a card grid (the rows that FragmentDrawResult and FragmentTotalCardList
     * build): each is {name, count text or null, image view}.
     */
    static List<Object[]> gridCells(View page, int gridId) {
        // Assumes rows of cells. Each cell's first child holds the image and an optional count
        // label, and its second child wraps the name label; cells with an empty name are filler
        // and are skipped.
        List<Object[]> cells = new ArrayList<>();
        ViewGroup grid = (ViewGroup) page.findViewById(gridId);
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                ViewGroup cell = (ViewGroup) row.getChildAt(c);
                ViewGroup image = (ViewGroup) cell.getChildAt(0);
                String name = ((TextView) ((ViewGroup) cell.getChildAt(1)).getChildAt(0)).getText().toString();
                if (!name.isEmpty()) {
                    // A cell whose image group holds only the image yields a null count.
                    String count = image.getChildCount() > 1 ? ((TextView) image.getChildAt(1)).getText().toString() : null;
                    cells.add(new Object[]{name, count, image.getChildAt(0)});
                }
            }
        }
        return cells;
    }

    static void idle() {
        // Runs every task queued on the main looper, including work posted by clicks and dialog
        // buttons.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment page(int position) {
        // Uses the tag FragmentPagerAdapter gives each page, and returns null for a page that has
        // not been created yet.
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_Main + ":" + position);
    }

    /** Swipes to a page and returns its view. */
    View show(int position) {
        // false skips the scroll animation, so the page is current at once.
        pager.setCurrentItem(position, false);
        idle();
        return page(position).getView();
    }

    void click(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    /** Rows of DRAW_RESULT_INFO (or CARD_INFO through cards) as text. */
    List<String[]> results(String sql, String... args) {
        // Each call opens a new helper, and query closes that database afterwards.
        return query(new DrawResultDB(activity).getReadableDatabase(), sql, args);
    }

    List<String[]> cards(String sql, String... args) {
        return query(new CardDB(activity).getReadableDatabase(), sql, args);
    }

    private static List<String[]> query(SQLiteDatabase db, String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        // Each '?' in sql is bound, in order, to an entry of args.
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            String[] row = new String[c.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                // getString turns every column into text, so counts come back as strings such as
                // "129".
                row[i] = c.getString(i);
            }
            rows.add(row);
        }
        c.close();
        db.close();
        return rows;
    }
}
