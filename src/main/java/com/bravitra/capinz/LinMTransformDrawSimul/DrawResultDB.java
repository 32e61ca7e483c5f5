/*
 * Opens an SQLite database named DRAW_RESULT_INFO at version 1 that holds a single table of the
 * same name for draw results. onCreate builds the table with an integer primary key ID, card
 * details, counts, Y/N flags and an update time. onUpgrade discards the table with every row and
 * rebuilds it empty, and FragmentAppSetting calls it directly to clear the results.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DrawResultDB extends SQLiteOpenHelper {

    public DrawResultDB(Context context) {
        super(context, "DRAW_RESULT_INFO", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE DRAW_RESULT_INFO ( "
                 + "ID INT NOT NULL PRIMARY KEY, "
                 + "CARD_GUBUN VARCHAR(100), "
                 + "CARD_RANK VARCHAR(100), "
                 + "PRIORITY VARCHAR(100), "
                 + "CARD_NAME VARCHAR(100), "
                 + "CARD_NAME_ENG VARCHAR(100), "
                 + "CARD_IMAGE_FILE_NAME VARCHAR(100), "
                 + "CARD_QTY INT, "
                 + "DRAW_COUNT INT, "
                 + "TOTAL_DIAMOND INT, "
                 + "DUPLICATED_YN VARCHAR(1), "
                 + "EXIST_YN VARCHAR(1), "
                 + "UPDDTTM DATETIME, "
                 + "COMMENT VARCHAR(100) "
                 + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change loses all saved draw results, because the table is dropped before
        // being rebuilt rather than migrated.
        db.execSQL("DROP TABLE IF EXISTS DRAW_RESULT_INFO");
        onCreate(db);
    }
}
