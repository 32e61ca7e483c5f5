/*
 * Builds and seeds a local SQLite table of collectible cards with per-card draw rates, using
 * Android's SQLiteOpenHelper lifecycle. onCreate defines the CARD_INFO schema and inserts 104 rows
 * in five rank groups: 28 NORMAL, 17 ADVANCE, 32 RARE, 23 HERO and 4 LEGEND. onUpgrade throws the
 * table away and replays onCreate. Each non-LEGEND row owns a LOW_DRAW_RATE to HIGH_DRAW_RATE band
 * on a 0 to 100 scale. The bands run end to end in insertion order, so the last HERO row ends at
 * exactly 100.00000. Every band edge is a literal, so changing one DRAW_RATE means recomputing
 * every later HIGH and LOW by hand.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Keeps no state of its own; all data lives in the SQLite file the helper opens. The rate columns
 * are declared VARCHAR, so SQLite gives them TEXT affinity and stores the numbers as strings. A
 * query that compares these columns with a bare number literal compares text unless it uses
 * CAST(... AS REAL). Under text ordering '100.00000' sorts before '99.99787'.
 */
public class CardDB extends SQLiteOpenHelper {
    /**
     * Names the database file CARD_INFO, the same name as its only table. The constructor does not
     * open the file. The file is opened, and created if it is absent, only when a caller first
     * asks the helper for a database.
     */
    public CardDB(Context context){
        // The null argument selects the default cursor factory. Version 1 is compared with the
        // version stored in the file to decide whether onCreate or onUpgrade must run. Because it
        // is a constant, onUpgrade runs only after this number is raised.
        super(context, "CARD_INFO", null, 1);
    }
    /**
     * SQLiteOpenHelper calls this once, when it first opens a file that has no schema version yet,
     * and runs it inside a transaction. If any statement below throws, for example a second row
     * with an existing CARD_NAME, the schema and all seed rows are rolled back together. The
     * exception then reaches whichever caller asked for the database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // CARD_NAME is the primary key, so the display names must be unique and a duplicate insert
        // fails. SQLite does not enforce the VARCHAR(100) lengths. UPDDTTM is declared DATETIME,
        // which SQLite treats with NUMERIC affinity; the timestamp strings inserted into it are
        // not numbers, so they stay text. The column order here differs from the insert lists
        // below, which does no harm because each INSERT names its columns.
        db.execSQL("CREATE TABLE CARD_INFO ( "
                        + "CARD_RANK VARCHAR(100), "
                        + "PRIORITY VARCHAR(100), "
                        + "CARD_NAME VARCHAR(100) PRIMARY KEY, "
                        + "CARD_NAME_ENG VARCHAR(100), "
                        + "CARD_IMAGE_FILE_NAME VARCHAR(100), "
                        + "DRAW_RATE VARCHAR(100), "
                        + "LOW_DRAW_RATE VARCHAR(100), "
                        + "HIGH_DRAW_RATE VARCHAR(100), "
                        + "UPDDTTM DATETIME, "
                        + "COMMENT VARCHAR(100))");

        // Opens the scale. With nothing before it, LOW_DRAW_RATE is the literal 0.00000 and
        // HIGH_DRAW_RATE equals this row's own DRAW_RATE, 2.88733. The VALUES list gives the rates
        // in the order DRAW, HIGH, LOW, following the column list rather than the table layout, so
        // values must be matched against that list when edited. PRIORITY restarts at 1 for each
        // CARD_RANK.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '1', '2.88733',   '2.88733',              '0.00000',  '',  '@drawable/img_normal_n_orc_warrior', '오크 전사', 'n_orc_warrior');");

        // From here on LOW_DRAW_RATE is an expression. In SQLite, + is arithmetic, not
        // concatenation, so '2.88733'+'0.00001' turns both strings into numbers and gives 2.88734,
        // one step above the previous HIGH. TEXT affinity turns that result back into a string,
        // and its text form need not keep five decimals. HIGH is the running total: 2.88733 +
        // 3.02867 = 5.91600. At five decimals, no two consecutive bands share an endpoint.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '2', '3.02867',   '5.91600',   '2.88733'+'0.00001',  '',  '@drawable/img_normal_mandarin_orange', '만다린 오렌지', 'mandarin_orange');");

        // PRIORITY is text as well, so ORDER BY PRIORITY puts '10' before '2'; numeric order needs
        // a cast. Band: LOW 5.91601, HIGH 5.91600 + 3.02867 = 8.94467.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '3', '3.02867',   '8.94467',   '5.91600'+'0.00001',  '',  '@drawable/img_normal_child_pink', '꼬꼬마(분홍)', 'child_pink');");

        // 8.94467 + 2.88733 = 11.83200 for HIGH, and LOW is 8.94468. The width HIGH minus LOW is
        // always DRAW_RATE minus 0.00001, because each LOW sits one step above the previous HIGH.
        // Here that is 2.88733 - 0.00001 = 2.88732.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '4', '2.88733',  '11.83200',   '8.94467'+'0.00001',  '',  '@drawable/img_normal_n_orc', '오크', 'n_orc');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '5', '2.88733',  '14.71933',  '11.83200'+'0.00001',  '',  '@drawable/img_normal_n_skeleton', '해골', 'n_skeleton');");

        // A DRAW_RATE of 3.02867 gives a wider band than 2.88733: 14.71933 + 3.02867 = 17.74800.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '6', '3.02867',  '17.74800',  '14.71933'+'0.00001',  '',  '@drawable/img_normal_bugbear', '버그베어', 'bugbear');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '7', '3.02867',  '20.77667',  '17.74800'+'0.00001',  '',  '@drawable/img_normal_werewolf', '늑대인간', 'werewolf');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '8', '2.88733',  '23.66400',  '20.77667'+'0.00001',  '',  '@drawable/img_normal_mambo_rabbit_v', '맘보토끼', 'mambo_rabbit_v');");

        // 23.66400 + 2.88733 = 26.55133; LOW is 23.66401.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL',  '9', '2.88733',  '26.55133',  '23.66400'+'0.00001',  '',  '@drawable/img_normal_paperman', '페이퍼맨', 'paperman');");

        // 26.55133 + 2.88733 = 29.43866. Every later HIGH literal was computed from this exact
        // value, so rounding it would force all later HIGH and LOW literals to be recomputed.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '10', '2.88733',  '29.43866',  '26.55133'+'0.00001',  '',  '@drawable/img_normal_raccoon', '라쿤', 'raccoon');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '11', '3.02867',  '32.46733',  '29.43866'+'0.00001',  '',  '@drawable/img_normal_sonwman', '눈 사람', 'sonwman');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '12', '3.02867',  '35.49600',  '32.46733'+'0.00001',  '',  '@drawable/img_normal_gelatincube', '젤라틴 큐브', 'gelatincube');");

        // 3.17001 is the largest NORMAL rate: 35.49600 + 3.17001 = 38.66601.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '13', '3.17001',  '38.66601',  '35.49600'+'0.00001',  '',  '@drawable/img_normal_giant_ant', '거대 개미', 'giant_ant');");

        // This row and the next both use 2.74599: 38.66601 + 2.74599 = 41.41200.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '14', '2.74599',  '41.41200',  '38.66601'+'0.00001',  '',  '@drawable/img_normal_skeleton_pike', '해골 창병', 'skeleton_pike');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '15', '2.74599',  '44.15799',  '41.41200'+'0.00001',  '',  '@drawable/img_normal_n_dudamara_orc', '두다-마라 오크', 'n_dudamara_orc');");

        // The previous HIGH ends in 9, so the LOW expression 44.15799 + 0.00001 lands on 44.15800,
        // and its stored text may carry fewer digits than the five-decimal literals. Code that
        // reads these columns should parse them as numbers rather than compare strings.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '16', '2.88733',  '47.04532',  '44.15799'+'0.00001',  '',  '@drawable/img_normal_bandit_archer', '산적 궁수', 'bandit_archer');");

        // 47.04532 + 2.60465 = 49.64997.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '17', '2.60465',  '49.64997',  '47.04532'+'0.00001',  '',  '@drawable/img_normal_bow_orc', '오크 궁수', 'bow_orc');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '18', '2.60465',  '52.25462',  '49.64997'+'0.00001',  '',  '@drawable/img_normal_skeleton_archer', '해골 궁수', 'skeleton_archer');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '19', '2.88733',  '55.14195',  '52.25462'+'0.00001',  '',  '@drawable/img_normal_scout_orc', '오크 스카우트', 'scout_orc');");

        // 55.14195 + 2.60465 = 57.74660.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '20', '2.60465',  '57.74660',  '55.14195'+'0.00001',  '',  '@drawable/img_normal_n_elder', '장로', 'n_elder');");

        // 57.74660 + 3.02867 = 60.77527; LOW is 57.74661.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '21', '3.02867',  '60.77527',  '57.74660'+'0.00001',  '',  '@drawable/img_normal_succubus', '서큐버스', 'succubus');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '22', '2.60465',  '63.37992',  '60.77527'+'0.00001',  '',  '@drawable/img_normal_darkelf_wizard', '다크엘프 위자드', 'darkelf_wizard');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '23', '2.60465',  '65.98457',  '63.37992'+'0.00001',  '',  '@drawable/img_normal_kivi_parrot', '키위패롯', 'kivi_parrot');");

        // 65.98457 + 2.74599 = 68.73056.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '24', '2.74599',  '68.73056',  '65.98457'+'0.00001',  '',  '@drawable/img_normal_middle_oum', '미들오움', 'middle_oum');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '25', '2.88733',  '71.61789',  '68.73056'+'0.00001',  '',  '@drawable/img_normal_king_bugbear', '킹 버그베어', 'king_bugbear');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '26', '2.74599',  '74.36388',  '71.61789'+'0.00001',  '',  '@drawable/img_normal_lycanthrope', '라이칸스로프', 'lycanthrope');");

        // 74.36388 + 2.46332 = 76.82720.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '27', '2.46332',  '76.82720',  '74.36388'+'0.00001',  '',  '@drawable/img_normal_imp_elder', '임프 장로', 'imp_elder');");

        // 2.32198 is the smallest NORMAL rate. This row closes the NORMAL group at 76.82720 +
        // 2.32198 = 79.14918, which is also the sum of all 28 NORMAL DRAW_RATE values. The first
        // ADVANCE insert that follows starts its band at 79.14919. It continues the same running
        // total instead of restarting at zero.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'NORMAL', '28', '2.32198',  '79.14918',  '76.82720'+'0.00001',  '',  '@drawable/img_normal_goblin', '고블린', 'goblin');");

        // advance
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '1', '1.34278',  '80.49196',  '79.14918'+'0.00001',  '',  '@drawable/img_advance_bounty_hunter', '바운티 헌터', 'bounty_hunter');");

        // ADVANCE rates run from 1.04555 to 1.34278, so these bands are well under half as wide as
        // the NORMAL ones. Here 80.49196 + 1.16445 = 81.65641.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '2', '1.16445',  '81.65641',  '80.49196'+'0.00001',  '',  '@drawable/img_advance_blaze', '블레이즈', 'blaze');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '3', '1.28334',  '82.93975',  '81.65641'+'0.00001',  '',  '@drawable/img_advance_assassin_master', '어쌔신 마스터', 'assassin_master');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '4', '1.28334',  '84.22309',  '82.93975'+'0.00001',  '',  '@drawable/img_advance_dreik', '드레이크', 'dreik');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '5', '1.28334',  '85.50643',  '84.22309'+'0.00001',  '',  '@drawable/img_advance_lance_master', '랜스 마스터', 'lance_master');");

        // 85.50643 + 1.22389 = 86.73032.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '6', '1.22389',  '86.73032',  '85.50643'+'0.00001',  '',  '@drawable/img_advance_lancer', '랜서', 'lancer');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '7', '1.34278',  '88.07310',  '86.73032'+'0.00001',  '',  '@drawable/img_advance_fire_bowman', '불타는 궁수', 'fire_bowman');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '8', '1.16445',  '89.23755',  '88.07310'+'0.00001',  '',  '@drawable/img_advance_dark_elder', '흑장로', 'dark_elder');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE',  '9', '1.16445',  '90.40200',  '89.23755'+'0.00001',  '',  '@drawable/img_advance_oldin', '올딘', 'oldin');");

        // 90.40200 + 1.28334 = 91.68534; LOW is 90.40201.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '10', '1.28334',  '91.68534',  '90.40200'+'0.00001',  '',  '@drawable/img_advance_n_dwarf', '난쟁이', 'n_dwarf');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '11', '1.16445',  '92.84979',  '91.68534'+'0.00001',  '',  '@drawable/img_advance_blackknight', '흑기사', 'blackknight');");

        // 92.84979 + 1.04555 = 93.89534. The LOW expression 92.84979 + 0.00001 comes out as
        // 92.84980.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '12', '1.04555',  '93.89534',  '92.84979'+'0.00001',  '',  '@drawable/img_advance_cool_girl_kelenis', '타락한 케레니스', 'cool_girl_kelenis');");

        // 93.89534 + 1.10500 = 95.00034.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '13', '1.10500',  '95.00034',  '93.89534'+'0.00001',  '',  '@drawable/img_advance_sea_harphy', '바다 하피', 'sea_harphy');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '14', '1.04555',  '96.04589',  '95.00034'+'0.00001',  '',  '@drawable/img_advance_deathknight', '데스나이트', 'deathknight');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '15', '1.16445',  '97.21034',  '96.04589'+'0.00001',  '',  '@drawable/img_advance_dark_elf', '다크엘프', 'dark_elf');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '16', '1.10500',  '98.31534',  '97.21034'+'0.00001',  '',  '@drawable/img_advance_monkey_one', '환몽', 'monkey_one');");

        // Closes ADVANCE at 98.31534 + 1.04555 = 99.36089. The 17 ADVANCE rows together cover
        // 99.36089 - 79.14918 = 20.21171 of the scale. The RARE rows that follow continue from
        // 99.36090.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00', 'ADVANCE', '17', '1.04555',  '99.36089',  '98.31534'+'0.00001',  '',  '@drawable/img_advance_eku_uka_blue', '유카', 'eku_uka_blue');");

        // RARE
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '1', '0.02128',  '99.38217',  '99.36089'+'0.00001',  '',  '@drawable/img_rare_dark_knight', '다크 나이트', 'dark_knight');");

        // RARE rates are in hundredths of a point, so band edges move by about 0.02 per row:
        // 99.38217 + 0.02128 = 99.40345.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '2', '0.02128',  '99.40345',  '99.38217'+'0.00001',  '',  '@drawable/img_rare_silver_knight', '실버 나이트', 'silver_knight');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '3', '0.02042',  '99.42387',  '99.40345'+'0.00001',  '',  '@drawable/img_rare_dark_shadow', '다크 쉐도우', 'dark_shadow');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '4', '0.02042',  '99.44429',  '99.42387'+'0.00001',  '',  '@drawable/img_rare_silver_shadow', '실버 쉐도우', 'silver_shadow');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '5', '0.02042',  '99.46471',  '99.44429'+'0.00001',  '',  '@drawable/img_rare_dark_ranger', '다크 레인저', 'dark_ranger');");

        // 99.46471 + 0.02042 = 99.48513.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '6', '0.02042',  '99.48513',  '99.46471'+'0.00001',  '',  '@drawable/img_rare_silver_ranger', '실버 레인저', 'silver_ranger');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '7', '0.02042',  '99.50555',  '99.48513'+'0.00001',  '',  '@drawable/img_rare_dark_mage', '다크 매지스터', 'dark_mage');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '8', '0.02128',  '99.52683',  '99.50555'+'0.00001',  '',  '@drawable/img_rare_silver_mage', '실버 매지스터', 'silver_mage');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE',  '9', '0.02128',  '99.54811',  '99.52683'+'0.00001',  '',  '@drawable/img_rare_harphy', '하피', 'harphy');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '10', '0.02042',  '99.56853',  '99.54811'+'0.00001',  '',  '@drawable/img_rare_wizardy_master', '위자드리 마스터', 'wizardy_master');");

        // 99.56853 + 0.01956 = 99.58809. The next row's LOW, 99.58809 + 0.00001, comes out as
        // 99.58810.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '11', '0.01956',  '99.58809',  '99.56853'+'0.00001',  '',  '@drawable/img_rare_arrow_master', '애로우 마스터', 'arrow_master');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '12', '0.02042',  '99.60851',  '99.58809'+'0.00001',  '',  '@drawable/img_rare_demon', '데몬', 'demon');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '13', '0.01870',  '99.62721',  '99.60851'+'0.00001',  '',  '@drawable/img_rare_shadow_master', '쉐도우 마스터', 'shadow_master');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '14', '0.02042',  '99.64763',  '99.62721'+'0.00001',  '',  '@drawable/img_rare_sword_master', '소드 마스터', 'sword_master');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '15', '0.02042',  '99.66805',  '99.64763'+'0.00001',  '',  '@drawable/img_rare_guard_heine', '하이네 경비병', 'guard_heine');");

        // 99.66805 + 0.01697 = 99.68502.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '16', '0.01697',  '99.68502',  '99.66805'+'0.00001',  '',  '@drawable/img_rare_black_wizard', '블랙 위자드', 'black_wizard');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '17', '0.01870',  '99.70372',  '99.68502'+'0.00001',  '',  '@drawable/img_rare_barlog', '발록', 'barlog');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '18', '0.02042',  '99.72414',  '99.70372'+'0.00001',  '',  '@drawable/img_rare_red_orc', '붉은 오크', 'red_orc');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '19', '0.01956',  '99.74370',  '99.72414'+'0.00001',  '',  '@drawable/img_rare_orge_king', '오우거 킹', 'orge_king');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '20', '0.01870',  '99.76240',  '99.74370'+'0.00001',  '',  '@drawable/img_rare_boss_warewolf', '리칸트', 'boss_warewolf');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '21', '0.01956',  '99.78196',  '99.76240'+'0.00001',  '',  '@drawable/img_rare_elite_great_minotaur', '거대 미노타우루스', 'elite_great_minotaur');");

        // 99.78196 + 0.01009 = 99.79205.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '22', '0.01009',  '99.79205',  '99.78196'+'0.00001',  '',  '@drawable/img_rare_zin_deathknight', '진 데스나이트', 'zin_deathknight');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '23', '0.01095',  '99.80300',  '99.79205'+'0.00001',  '',  '@drawable/img_rare_zin_dark_elf', '진 다크엘프', 'zin_dark_elf');");

        // 0.00837 is the smallest RARE rate: 99.80300 + 0.00837 = 99.81137.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '24', '0.00837',  '99.81137',  '99.80300'+'0.00001',  '',  '@drawable/img_rare_girl_kelenis', '소녀 케레니스', 'girl_kelenis');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '25', '0.01009',  '99.82146',  '99.81137'+'0.00001',  '',  '@drawable/img_rare_nightwatch', '나이트 워치', 'nightwatch');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '26', '0.01353',  '99.83499',  '99.82146'+'0.00001',  '',  '@drawable/img_rare_tiger', '호랑이', 'tiger');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '27', '0.01181',  '99.84680',  '99.83499'+'0.00001',  '',  '@drawable/img_rare_slave_gold', '금빛 슬레이브', 'slave_gold');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '28', '0.01095',  '99.85775',  '99.84680'+'0.00001',  '',  '@drawable/img_rare_endias_gold', '금빛 엔디아스', 'endias_gold');");

        // 99.85775 + 0.01353 = 99.87128. The RARE rows with PRIORITY 29 to 32 all use 0.01353.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '29', '0.01353',  '99.87128',  '99.85775'+'0.00001',  '',  '@drawable/img_rare_assassin_king_slave', '암살군왕 슬레이브', 'assassin_king_slave');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '30', '0.01353',  '99.88481',  '99.87128'+'0.00001',  '',  '@drawable/img_rare_dread_queen_laia', '마령군왕 라이아', 'dread_queen_laia');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '31', '0.01353',  '99.89834',  '99.88481'+'0.00001',  '',  '@drawable/img_rare_dread_king_baranka', '마수군왕 바란카', 'dread_king_baranka');");

        // Closes RARE at 99.89834 + 0.01353 = 99.91187. The 32 RARE rows span 99.91187 - 99.36089
        // = 0.55098. HERO continues from 99.91188.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'RARE', '32', '0.01353',  '99.91187',  '99.89834'+'0.00001',  '',  '@drawable/img_rare_arcane_king_hellvine', '명법군왕 헬바인', 'arcane_king_hellvine');");

        // hero
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '1', '0.00486',  '99.91673',  '99.91187'+'0.00001',  '',  '@drawable/img_hero_ken_lauhel', '켄라우헬', 'ken_lauhel');");

        // HERO rates are in thousandths of a point: 99.91673 + 0.00486 = 99.92159. Once the
        // 0.00001 step is taken out, a DRAW_RATE of 0.00486 leaves a band of 0.00485.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '2', '0.00486',  '99.92159',  '99.91673'+'0.00001',  '',  '@drawable/img_hero_sebastian', '세바스찬', 'sebastian');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '3', '0.00486',  '99.92645',  '99.92159'+'0.00001',  '',  '@drawable/img_hero_guard_spear_blue', '경비병(창)', 'guard_spear_blue');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '4', '0.00486',  '99.93131',  '99.92645'+'0.00001',  '',  '@drawable/img_hero_guard_archer_blue', '경비병(활)', 'guard_archer_blue');");

        // 99.93131 + 0.00428 = 99.93559.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '5', '0.00428',  '99.93559',  '99.93131'+'0.00001',  '',  '@drawable/img_hero_kelenis', '케레니스', 'kelenis');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '6', '0.00524',  '99.94083',  '99.93559'+'0.00001',  '',  '@drawable/img_hero_beleth', '베레스', 'beleth');");

        // 99.94083 + 0.00467 = 99.94550.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '7', '0.00467',  '99.94550',  '99.94083'+'0.00001',  '',  '@drawable/img_hero_helvine', '헬바인', 'helvine');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '8', '0.00448',  '99.94998',  '99.94550'+'0.00001',  '',  '@drawable/img_hero_blackknight_chief', '커츠', 'blackknight_chief');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO',  '9', '0.00390',  '99.95388',  '99.94998'+'0.00001',  '',  '@drawable/img_hero_joewoo', '조우', 'joewoo');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '10', '0.00467',  '99.95855',  '99.95388'+'0.00001',  '',  '@drawable/img_hero_baphomet', '바포메트', 'baphomet');");

        // 99.95855 + 0.00409 = 99.96264.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '11', '0.00409',  '99.96264',  '99.95855'+'0.00001',  '',  '@drawable/img_hero_gunter', '군터', 'gunter');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '12', '0.00409',  '99.96673',  '99.96264'+'0.00001',  '',  '@drawable/img_hero_balrog_after', '각성:발록', 'balrog_after');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '13', '0.00428',  '99.97101',  '99.96673'+'0.00001',  '',  '@drawable/img_hero_deathknight_fire', '데스나이트(불)', 'deathknight_fire');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '14', '0.00448',  '99.97549',  '99.97101'+'0.00001',  '',  '@drawable/img_hero_deathknight_gold', '데스나이트(골드)', 'deathknight_gold');");

        // 99.97549 + 0.00275 = 99.97824.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '15', '0.00275',  '99.97824',  '99.97549'+'0.00001',  '',  '@drawable/img_hero_deporoju_ninety', '데포로쥬', 'deporoju_ninety');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '16', '0.00294',  '99.98118',  '99.97824'+'0.00001',  '',  '@drawable/img_hero_gilian', '질리언', 'gilian');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '17', '0.00275',  '99.98393',  '99.98118'+'0.00001',  '',  '@drawable/img_hero_ecilote_ninety', '이실로테', 'ecilote_ninety');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '18', '0.00294',  '99.98687',  '99.98393'+'0.00001',  '',  '@drawable/img_hero_owen_green', '오웬(그린)', 'owen_green');");

        // 99.98687 + 0.00313 = 99.99000, and the next LOW is 99.99001.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '19', '0.00313',  '99.99000',  '99.98687'+'0.00001',  '',  '@drawable/img_hero_dantes', '단테스', 'dantes');");

        // 99.99000 + 0.00313 = 99.99313.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '20', '0.00313',  '99.99313',  '99.99000'+'0.00001',  '',  '@drawable/img_hero_bluedica', '블루디카', 'bluedica');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '21', '0.00237',  '99.99550',  '99.99313'+'0.00001',  '',  '@drawable/img_hero_guard_spear_red', '경비병(창)(레드)', 'guard_spear_red');");

        // 99.99550 + 0.00237 = 99.99787.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '22', '0.00237',  '99.99787',  '99.99550'+'0.00001',  '',  '@drawable/img_hero_guard_archer_red', '경비병(활)(레드)', 'guard_archer_red');");

        // Ends the scale: 99.99787 + 0.00213 = 100.00000. The HERO rows span 100.00000 - 99.91187
        // = 0.08813. The four group totals 79.14918 + 20.21171 + 0.55098 + 0.08813 add up to
        // exactly 100. A drawable card added after this row would push HIGH past 100 unless
        // earlier rates are lowered and every later edge is recomputed.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',    'HERO', '23', '0.00213', '100.00000',  '99.99787'+'0.00001',  '',  '@drawable/img_hero_zin_deathknight_red', '진 데스나이트(레드)', 'zin_deathknight_red');");

        //legend
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'LEGEND',  '1', '0.00000',   '0.00000',               '0.00000',  '',  '@drawable/img_legend_dragon_slayer', '드래곤 슬레이어', 'dragon_slayer');");

        // LEGEND rows set DRAW_RATE, HIGH and LOW to 0.00000 as plain literals, with no +
        // expression. They add nothing to the 100 total, and their band is a single point rather
        // than a continuation of the HERO running total.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'LEGEND',  '2', '0.00000',   '0.00000',               '0.00000',  '',  '@drawable/img_legend_steel_atun', '철의 아툰', 'steel_atun');");

        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'LEGEND',  '3', '0.00000',   '0.00000',               '0.00000',  '',  '@drawable/img_legend_moon_gilian', '달의 질리언', 'moon_gilian');");

        // Last seed row. As in the other groups, LEGEND PRIORITY counts up from 1, here to 4.
        db.execSQL("INSERT INTO CARD_INFO "
                + "(UPDDTTM, CARD_RANK, PRIORITY, DRAW_RATE, HIGH_DRAW_RATE, LOW_DRAW_RATE, COMMENT, CARD_IMAGE_FILE_NAME, CARD_NAME, CARD_NAME_ENG) "
                + "VALUES ( '2018-03-04 19:00:00',  'LEGEND',  '4', '0.00000',   '0.00000',               '0.00000',  '',  '@drawable/img_legend_darkstart_joewoo', '다크스타 조우', 'darkstart_joewoo');");
    }

    /**
     * Runs when the constructor's version is higher than the one stored in the file. It rebuilds
     * rather than migrates. Every row is lost, including any change written to CARD_INFO at run
     * time, and the seed in onCreate replaces it.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS keeps the drop from failing when the table is absent.
        String sql = "DROP TABLE IF EXISTS CARD_INFO";
        db.execSQL(sql);
        // The drop must come first, because the CREATE TABLE in onCreate has no IF NOT EXISTS and
        // would fail on an existing table. The helper's upgrade transaction covers both steps, so
        // a failure during reseeding rolls back the drop as well.
        onCreate(db);
    }
}
