package com.bravitra.capinz.LinMTransformDrawSimul;

import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as a user would and reads what it shows and stores. */
class AppHarness {
    static final int DRAW = 0, DRAW_RESULT = 1, CARD_LIST = 2, COMPOSE = 3, RATE_TABLE = 4, SETTING = 5;

    final MainActivity activity;
    final ViewPager pager;

    AppHarness() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        pager = (ViewPager) activity.findViewById(R.id.viewPager_Main);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment page(int position) {
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_Main + ":" + position);
    }

    /** Swipes to a page and returns its view. */
    View show(int position) {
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
        return query(new DrawResultDB(activity).getReadableDatabase(), sql, args);
    }

    List<String[]> cards(String sql, String... args) {
        return query(new CardDB(activity).getReadableDatabase(), sql, args);
    }

    private static List<String[]> query(SQLiteDatabase db, String sql, String... args) {
        List<String[]> rows = new ArrayList<>();
        Cursor c = db.rawQuery(sql, args);
        while (c.moveToNext()) {
            String[] row = new String[c.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = c.getString(i);
            }
            rows.add(row);
        }
        c.close();
        db.close();
        return rows;
    }
}
