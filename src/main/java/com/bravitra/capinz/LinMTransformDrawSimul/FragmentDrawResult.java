/*
 * Shows stored card-draw results from the DRAW_RESULT_INFO table, which it reads through a
 * DrawResultDB helper. It puts per-rank copy counts on six filter buttons, a grid of card cells
 * eight to a row, and totals for draws and diamonds. It can also reset the stored results or share
 * a screenshot of the window. Control flows from a tap on a filter button, or from the page
 * becoming visible (which taps ALL), into setResultCardCountPerRank and then setResultCardList.
 * That method runs the per-rank queries, rebuilds the grid and finishes with inquiryDrawCountInfo.
 * Each query method opens its own database handle and closes it before returning, and the view
 * methods rely on getView(), so they may only run after onCreateView.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Fragment page whose buttons are null until onCreateView has run; setUserVisibleHint and the
 * query-to-view methods depend on that order.
 */
public class FragmentDrawResult extends Fragment {
    // Page 01 Component
    public Button btInitialDrawResult;
    public ImageButton btShare;
    public Button btAllCard, btLegendCard, btHeroCard, btRareCard, btAdvanceCard, btNormalCard;
    private TextView[] arrTvResultCardCountPerRank;

    // Page 02 Component
    // get PACKAGE_NAME
    public static String PACKAGE_NAME;

    /**
     * One helper per created view; every query method takes a fresh writable handle from it.
     */
    private DrawResultDB drawResultDbMy;
    /**
     * Each handle holds the database most recently opened by one method and is closed before that
     * method returns, so none stays open between calls.
     */
    private SQLiteDatabase sqlDrawResult, sqlResultCardCount, sqlResultCardCountPerRank, sqlDrawCount;

    private int intDrawCount, intDrawCountTimes, intDrawTotalDiamond;
    private String strDrawCountInfo, strDrawTotalDiamondInfo, strResultCardList;
    /**
     * Filled and returned by inquiryDrawResultInfo; it is null when no rows match.
     */
    private ArrayList<String> arrDrawResultInfo;
    /**
     * Latest list fetched by setResultCardList, kept between calls.
     */
    private ArrayList<String> arrResultCardList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores msg in the arguments bundle under the key "msg" before the fragment is attached.
     */
    public static FragmentDrawResult newInstance(String msg) {
        FragmentDrawResult fg = new FragmentDrawResult();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fg.setArguments(args);

        return fg;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View v = inflater.inflate(R.layout.fragment_draw_result, container, false);

        // get PACKAGE_NAME
        PACKAGE_NAME = v.getContext().getPackageName();

        // Create Database
        drawResultDbMy = new DrawResultDB(getActivity());

        // Initial Draw Result
        btInitialDrawResult = (Button) v.findViewById(R.id.button_InitialDrawResult);
        btInitialDrawResult.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                initialDrawResult();
            }
        });

        // Share Draw Result
        btShare = (ImageButton) v.findViewById(R.id.imageButton_Share);
        btShare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // On API 23 and up without the grant, this issues a request and returns false;
                // sharing then resumes from onRequestPermissionsResult if the user approves.
                boolean isGrantStorage = grantExternalStoragePermission();

                if(isGrantStorage) shareDrawResult();
            }
        });

        // Show Result Card List with category
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View view) {
                String strCardRank;

                try {
                    // Button counts are refreshed on every tap, before the highlight and the list,
                    // so labels always match the current table.
                    setResultCardCountPerRank();

                    // Each case gives the tapped button its pressed drawable, resets the other
                    // five to default, and loads the list for that rank string, which must match
                    // the CARD_RANK values stored in the table.
                    switch(view.getId()) {
                        case R.id.button_AllCard:
                            strCardRank = "ALL";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_press);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setResultCardList(strCardRank);
                            break;
                        case R.id.button_LegendCard:
                            strCardRank = "LEGEND";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_press);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setResultCardList(strCardRank);
                            break;
                        case R.id.button_HeroCard:
                            strCardRank = "HERO";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_press);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setResultCardList(strCardRank);
                            break;
                        case R.id.button_RareCard:
                            strCardRank = "RARE";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_press);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setResultCardList(strCardRank);
                            break;
                        case R.id.button_AdvanceCard:
                            strCardRank = "ADVANCE";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_press);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setResultCardList(strCardRank);
                            break;
                        case R.id.button_NormalCard:
                            strCardRank = "NORMAL";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_press);
                            setResultCardList(strCardRank);
                            break;
                    }
                } catch (Exception ex) {
                    // Any exception from the queries or the grid building is shown as a long toast
                    // with its text instead of escaping the click handler.
                    Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_LONG).show();
                }
            }
        };
        // From here the six buttons are non-null, which is the condition setUserVisibleHint checks
        // before simulating a tap.
        btAllCard = (Button) v.findViewById(R.id.button_AllCard);
        btAllCard.setOnClickListener(onClickListener);
        btLegendCard = (Button) v.findViewById(R.id.button_LegendCard);
        btLegendCard.setOnClickListener(onClickListener);
        btHeroCard = (Button) v.findViewById(R.id.button_HeroCard);
        btHeroCard.setOnClickListener(onClickListener);
        btRareCard = (Button) v.findViewById(R.id.button_RareCard);
        btRareCard.setOnClickListener(onClickListener);
        btAdvanceCard = (Button) v.findViewById(R.id.button_AdvanceCard);
        btAdvanceCard.setOnClickListener(onClickListener);
        btNormalCard = (Button) v.findViewById(R.id.button_NormalCard);
        btNormalCard.setOnClickListener(onClickListener);


        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A page marked visible before its view was made is refreshed now that getView() has it.
        if (getUserVisibleHint()) {
            // This goes through the override below, so the ALL tap runs now that the buttons
            // exist.
            setUserVisibleHint(true);
        }
    }

    /**
     * Returns how many distinct card names are present with EXIST_YN = 'Y', for all ranks or for
     * one; this figure sizes the grid in setResultCardList.
     */
    public int inquiryResultCardTotalInfo(String prStrCardRank) {
        int intResultCardTotalInfo = 0;

        sqlResultCardCount = drawResultDbMy.getWritableDatabase();
        Cursor csResultCardCount;

        // ALL skips the rank filter; any other value is bound to the ? placeholder rather than
        // concatenated.
        if(prStrCardRank.equals("ALL")) {
            // The inner query yields one row holding 1 per distinct CARD_NAME, so the outer SUM
            // counts names, not copies. For example, rows A, A, B group to A and B, and 1 + 1 = 2.
            // With no matching rows, SUM returns NULL.
            csResultCardCount = sqlResultCardCount.rawQuery("SELECT SUM(CARD_COUNT) FROM " +
                    "( " +
                    "SELECT 1 AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                    "WHERE EXIST_YN = 'Y' " +
                    "GROUP BY CARD_NAME);", null);
        } else {
            csResultCardCount = sqlResultCardCount.rawQuery("SELECT SUM(CARD_COUNT) FROM " +
                    "( " +
                    "SELECT 1 AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                    "WHERE CARD_RANK = ? AND EXIST_YN = 'Y' " +
                    "GROUP BY CARD_NAME);", new String[] {prStrCardRank});
        }

        // A NULL sum arrives as a null string and becomes 0. The aggregate yields a single row, so
        // the loop leaves that row's value.
        if(csResultCardCount == null || csResultCardCount.getCount() == 0) {
            intResultCardTotalInfo = 0;
        } else {
            while(csResultCardCount.moveToNext()) {
                if (csResultCardCount.getString(0) != null) {
                    intResultCardTotalInfo = Integer.parseInt(csResultCardCount.getString(0));
                } else {
                    intResultCardTotalInfo = 0;
                }
            }
        }
        // The cursor is closed before its database, and both are closed on every path through this
        // method.
        csResultCardCount.close();
        sqlResultCardCount.close();

        return intResultCardTotalInfo;
    }

    /**
     * Returns six count strings in the fixed order ALL, LEGEND, HERO, RARE, ADVANCE, NORMAL, or
     * null if the cursor is empty.
     */
    public ArrayList inquiryResultCardTotalPerRankInfo() {
        ArrayList<String> arrResultCardTotalPerRank = new ArrayList<String>();

        sqlResultCardCountPerRank = drawResultDbMy.getWritableDatabase();
        Cursor csResultCardCountPerRank;

        // Each of the six SELECTs is an aggregate without GROUP BY, so each gives one row even
        // when nothing matches. The CASE turns a NULL sum into '0' so the caller can compare
        // against "0". These counts sum CARD_QTY, so they count copies, unlike the distinct-name
        // count above. The ORDER BY fixes the row order that setResultCardCountPerRank reads by
        // index.
        csResultCardCountPerRank = sqlResultCardCountPerRank.rawQuery("SELECT CARD_RANK, CARD_COUNT FROM " +
                " (SELECT 'ALL' AS CARD_RANK, " +
                "CASE WHEN SUM(CARD_QTY) ISNULL THEN '0' ELSE SUM(CARD_QTY) END AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                "WHERE EXIST_YN = 'Y' " +
                "UNION ALL " +
                "SELECT 'LEGEND' AS CARD_RANK, " +
                "CASE WHEN SUM(CARD_QTY) ISNULL THEN '0' ELSE SUM(CARD_QTY) END AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                "WHERE CARD_RANK = 'LEGEND' AND EXIST_YN = 'Y' " +
                "UNION ALL " +
                "SELECT 'HERO' AS CARD_RANK, " +
                "CASE WHEN SUM(CARD_QTY) ISNULL THEN '0' ELSE SUM(CARD_QTY) END AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                "WHERE CARD_RANK = 'HERO' AND EXIST_YN = 'Y' " +
                "UNION ALL " +
                "SELECT 'RARE' AS CARD_RANK, " +
                "CASE WHEN SUM(CARD_QTY) ISNULL THEN '0' ELSE SUM(CARD_QTY) END AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                "WHERE CARD_RANK = 'RARE' AND EXIST_YN = 'Y' " +
                "UNION ALL " +
                "SELECT 'ADVANCE' AS CARD_RANK, " +
                "CASE WHEN SUM(CARD_QTY) ISNULL THEN '0' ELSE SUM(CARD_QTY) END AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                "WHERE CARD_RANK = 'ADVANCE' AND EXIST_YN = 'Y' " +
                "UNION ALL " +
                "SELECT 'NORMAL' AS CARD_RANK, " +
                "CASE WHEN SUM(CARD_QTY) ISNULL THEN '0' ELSE SUM(CARD_QTY) END AS CARD_COUNT FROM DRAW_RESULT_INFO " +
                "WHERE CARD_RANK = 'NORMAL' AND EXIST_YN = 'Y') " +
                "ORDER BY " +
                "CASE CARD_RANK " +
                "WHEN 'ALL' THEN 1 " +
                "WHEN 'LEGEND' THEN 2 " +
                "WHEN 'HERO' THEN 3 " +
                "WHEN 'RARE' THEN 4 " +
                "WHEN 'ADVANCE' THEN 5 " +
                "ELSE 6 END;", null);

        if(csResultCardCountPerRank.getCount() == 0) {
            arrResultCardTotalPerRank = null;
        } else {
            while(csResultCardCountPerRank.moveToNext()) {
                // Only the count column is kept; a value's position in the list identifies its
                // rank.
                arrResultCardTotalPerRank.add(csResultCardCountPerRank.getString(1));
            }
        }
        csResultCardCountPerRank.close();
        sqlResultCardCountPerRank.close();

        return arrResultCardTotalPerRank;
    }

    /**
     * Fills the total-draw and diamond labels from DRAW_COUNT and TOTAL_DIAMOND. It reads every
     * row and keeps the values of the last one. The int locals share names with fields, so the
     * fields are not written here.
     */
    public int inquiryDrawCountInfo() {
        View v = getView();
        TextView tvTotalDrawCount = (TextView) v.findViewById(R.id.textView_TotalDrawCount);
        TextView tvTotalDiamond = (TextView) v.findViewById(R.id.textView_TotalDiamond);

        int intDrawCountInfo = 0;
        int intDrawTotalDiamondInfo = 0;
        int intDrawCount = 0;
        int intDrawCountTimes = 0;
        int intDrawTotalDiamond = 0;

        sqlDrawCount = drawResultDbMy.getWritableDatabase();
        Cursor csDrawCount;

        csDrawCount = sqlDrawCount.rawQuery("SELECT DRAW_COUNT, TOTAL_DIAMOND " +
                "FROM DRAW_RESULT_INFO;", null);

        if(csDrawCount.getCount() == 0) {
            intDrawCountInfo = 0;
        } else {
            while(csDrawCount.moveToNext()) {
                // Integer.parseInt throws NumberFormatException on a null or non-numeric column;
                // when reached from a filter tap, the click handler's catch turns that into a
                // toast.
                intDrawCountInfo = Integer.parseInt(csDrawCount.getString(0));
                intDrawTotalDiamondInfo = Integer.parseInt(csDrawCount.getString(1));
            }
            intDrawCount = intDrawCountInfo;
            intDrawTotalDiamond = intDrawTotalDiamondInfo;
            // Each counted draw is treated as 11 cards; for example, DRAW_COUNT 3 gives 33.
            intDrawCountTimes = intDrawCount * 11;
        }
        csDrawCount.close();
        sqlDrawCount.close();

        // With no draws, both labels show literal zeros. Otherwise the diamond total is formatted
        // with %,d, which groups digits in the default locale, for example 12500 as 12,500.
        if(intDrawCountTimes == 0) {
            tvTotalDrawCount.setText("총 뽑기 횟수: 11회 " + 0 + "번 (" + 0 + "회)");
            tvTotalDiamond.setText("사용한 다이아: " + 0);
        } else {
            String strDrawCountInfo = "총 뽑기 횟수: 11회 " + intDrawCount + "번 (" + intDrawCountTimes + "회)";
            String strDrawTotalDiamondInfo = "사용한 다이아: " + String.format("%,d", intDrawTotalDiamond);

            tvTotalDrawCount.setText(strDrawCountInfo);
            tvTotalDiamond.setText(strDrawTotalDiamondInfo);
        }

        // Returns the last DRAW_COUNT read, or 0 for an empty table; setResultCardList ignores
        // this value.
        return intDrawCountInfo;
    }

    /**
     * Asks for confirmation before clearing results; only the positive button changes anything.
     */
    public void initialDrawResult() {
        new AlertDialog.Builder(getContext())
                .setTitle("초기화 확인")
                .setMessage("초기화 하시겠습니까?")
                .setIcon(android.R.drawable.ic_menu_delete)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        sqlDrawResult = drawResultDbMy.getWritableDatabase();

                        // The reset is left to DrawResultDB.onUpgrade, called with versions 1 and
                        // 2 on a writable handle that is closed right after.
                        drawResultDbMy.onUpgrade(sqlDrawResult, 1, 2);

                        sqlDrawResult.close();

                        Toast.makeText(getContext(), "초기화 되었습니다.", Toast.LENGTH_SHORT).show();

                        // Simulating a tap on ALL reruns the shared listener, so counts, grid and
                        // totals reflect the reset.
                        btAllCard.performClick();
                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    // Nothing to do here; the dialog dismisses itself when a button is pressed.
                    public void onClick(DialogInterface dialog, int whichButton) { }
                })
                .show();
    }

    /**
     * Builds one string per (rank, name, image) group in the form "RANK / NAME / IMAGE / QTY",
     * with QTY as the summed CARD_QTY. setResultCardList splits on " / " into exactly these four
     * parts, so the format and the split must change together.
     */
    public ArrayList inquiryDrawResultInfo(String prStrCardRank) {
        arrDrawResultInfo = new ArrayList<String>();

        sqlDrawResult = drawResultDbMy.getWritableDatabase();
        Cursor csDrawResult;

        // Only the ALL query orders its rows, LEGEND first through others last; the single-rank
        // query keeps whatever order SQLite returns.
        if(prStrCardRank.equals("ALL")) {
            csDrawResult = sqlDrawResult.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME, SUM(CARD_QTY) AS CARD_QTY " +
                    "FROM DRAW_RESULT_INFO " +
                    "WHERE EXIST_YN = 'Y' " +
                    "GROUP BY CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME " +
                    "ORDER BY " +
                    "CASE CARD_RANK " +
                    "WHEN 'LEGEND' THEN 1 " +
                    "WHEN 'HERO' THEN 2 " +
                    "WHEN 'RARE' THEN 3 " +
                    "WHEN 'ADVANCE' THEN 4 " +
                    "ELSE 5 END;", null);
        } else {
            csDrawResult = sqlDrawResult.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME, SUM(CARD_QTY) AS CARD_QTY " +
                    "FROM DRAW_RESULT_INFO " +
                    "WHERE CARD_RANK = ? AND EXIST_YN = 'Y' " +
                    "GROUP BY CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME;", new String[] {prStrCardRank});
        }

        // An empty result gives null rather than an empty list.
        if(csDrawResult.getCount() == 0) {
            arrDrawResultInfo = null;
        } else {
            while(csDrawResult.moveToNext()) {
                arrDrawResultInfo.add(csDrawResult.getString(0) + " / " + csDrawResult.getString(1) + " / " + csDrawResult.getString(2) + " / " + csDrawResult.getString(3));
            }
        }

        csDrawResult.close();
        sqlDrawResult.close();

        return arrDrawResultInfo;
    }

    /**
     * Rebuilds the card grid for one rank and then refreshes the totals. It needs getView()
     * non-null, so it can only run once the view exists.
     */
    public void setResultCardList(String prStrCardRank) {
        View v = getView();

        LinearLayout llResultCardListVT = (LinearLayout) v.findViewById(R.id.linearLayout_ResultCardListVT);

        // The distinct-name count sets both the row count of the info table and the number of
        // filled grid cells.
        int intResultCardTotal = inquiryResultCardTotalInfo(prStrCardRank);
        int intResultCardDataCol = 4;
        String[][] arrResultCardInfo = new String[intResultCardTotal][intResultCardDataCol];
        // Eight cells per row, with rows rounded up; for example, 13 cards give ceil(13 / 8.0) = 2
        // rows, or 16 cells, and the last 3 stay blank.
        int intNumber = 8;

        int intResultCardListRow = (int) Math.ceil((double) intResultCardTotal / intNumber);
        // When the total is 0, the loops below never touch this list, so a null result from an
        // empty query is tolerated.
        arrResultCardList = inquiryDrawResultInfo(prStrCardRank);

        // Grid rows past the end of the fetched list are filled with "NO DATA", and fetched
        // entries beyond the total are not used.
        for(int i = 0; i < intResultCardTotal; i++) {
            for(int j = 0; j < intResultCardDataCol; j++) {

                if ( i >= arrResultCardList.size() ) {
                    arrResultCardInfo[i][j] = "NO DATA";
                } else if ( arrResultCardList.isEmpty() ) {
                    arrResultCardInfo[i][j] = "NO DATA";
                } else {
                    // Index j from 0 to 3 picks rank, name, image file name and quantity from the
                    // " / " split.
                    arrResultCardInfo[i][j] = arrResultCardList.get(i).split(" / ")[j];
                }
            }
        }

        // The old grid is cleared first; without this, each tap would add rows under the previous
        // ones.
        llResultCardListVT.removeAllViews();

        if(intResultCardTotal != 0) {
            int intResultCardListOrder = 0;
            ArrayList<LinearLayout> alLinearLayoutHRList = new ArrayList<LinearLayout>(intResultCardListRow);
            for (int i = 0; i < intResultCardListRow; i++) {
                alLinearLayoutHRList.add(i, new LinearLayout(getContext()));
                alLinearLayoutHRList.get(i).setOrientation(LinearLayout.HORIZONTAL);
                // Sizes passed to LayoutParams are in pixels, so each row is 190 px high on every
                // screen density.
                alLinearLayoutHRList.get(i).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 190));

                ArrayList<LinearLayout> alLinearLayoutVTList = new ArrayList<LinearLayout>();
                ArrayList<RelativeLayout> alRelativeLayoutCardImageList = new ArrayList<RelativeLayout>();
                ArrayList<LinearLayout> alLinearLayoutCardNameList = new ArrayList<LinearLayout>();

                for (int j = 0; j < intNumber; j++) {
                    alLinearLayoutVTList.add(j, new LinearLayout(getContext()));
                    alLinearLayoutVTList.get(j).setOrientation(LinearLayout.VERTICAL);
                    // Each cell has weight 1, so the eight cells share the row width equally.
                    alLinearLayoutVTList.get(j).setLayoutParams(new LinearLayout.LayoutParams(150, 170, 1.0f));
                    // CardImage Part
                    alRelativeLayoutCardImageList.add(j, new RelativeLayout(getContext()));
                    alRelativeLayoutCardImageList.get(j).setLayoutParams(new LinearLayout.LayoutParams(150, 140, 1.0f));
                    ImageView ivResultCard = new ImageView(getContext());
                    ivResultCard.setLayoutParams(new RelativeLayout.LayoutParams(150, 140));
                    TextView tvResultCardCount = new TextView(getContext());
                    tvResultCardCount.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    // The count text is added to the RelativeLayout after the image, so it is
                    // drawn on top of the picture.
                    tvResultCardCount.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    tvResultCardCount.setTextSize(6);
                    // CardName Part
                    alLinearLayoutCardNameList.add(j, new LinearLayout(getContext()));
                    alLinearLayoutCardNameList.get(j).setLayoutParams(new LinearLayout.LayoutParams(150, 20, 1.0f));
                    TextView tvResultCardName = new TextView(getContext());
                    tvResultCardName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tvResultCardName.setGravity(Gravity.TOP | Gravity.LEFT);
                    tvResultCardName.setTextSize(6);

                    // The counter runs across all rows; once it reaches the total, the remaining
                    // cells get empty text and no image.
                    if (intResultCardListOrder < intResultCardTotal) {
                        String resName = arrResultCardInfo[intResultCardListOrder][2];
                        // The drawable is found by the file name in column 2; getIdentifier
                        // returns 0 when no such resource exists.
                        int resID = getResources().getIdentifier(resName, "drawable", PACKAGE_NAME);

                        ivResultCard.setImageResource(resID);

                        // The background color is chosen by rank; any rank outside the five known
                        // ones gets black.
                        if(arrResultCardInfo[intResultCardListOrder][0].equals("LEGEND")) {
                            ivResultCard.setBackgroundColor(Color.rgb(148,0,211));
                        } else if(arrResultCardInfo[intResultCardListOrder][0].equals("HERO")) {
                            ivResultCard.setBackgroundColor(Color.rgb(139,0,0));
                        } else if(arrResultCardInfo[intResultCardListOrder][0].equals("RARE")) {
                            ivResultCard.setBackgroundColor(Color.rgb(0,0,139));
                        } else if(arrResultCardInfo[intResultCardListOrder][0].equals("ADVANCE")) {
                            ivResultCard.setBackgroundColor(Color.rgb(0,100,0));
                        } else if(arrResultCardInfo[intResultCardListOrder][0].equals("NORMAL")) {
                            ivResultCard.setBackgroundColor(Color.rgb(169,169,169));
                        } else {
                            ivResultCard.setBackgroundColor(Color.BLACK);
                        }

                        // Shows the copy count with an X prefix, for example "X3" for a summed
                        // quantity of 3.
                        tvResultCardCount.setText("X" + arrResultCardInfo[intResultCardListOrder][3]);
                        tvResultCardCount.setTextColor(Color.WHITE);
                        tvResultCardName.setText(arrResultCardInfo[intResultCardListOrder][1]);
                        tvResultCardName.setTextColor(Color.WHITE);
                    } else {
                        tvResultCardCount.setText("");
                        tvResultCardName.setText("");
                    }

                    alRelativeLayoutCardImageList.get(j).addView(ivResultCard);
                    alRelativeLayoutCardImageList.get(j).addView(tvResultCardCount);
                    alLinearLayoutCardNameList.get(j).addView(tvResultCardName);

                    alLinearLayoutVTList.get(j).addView(alRelativeLayoutCardImageList.get(j));
                    alLinearLayoutVTList.get(j).addView(alLinearLayoutCardNameList.get(j));

                    alLinearLayoutHRList.get(i).addView(alLinearLayoutVTList.get(j));

                    // Incremented for every cell, blank ones included, so it tracks position in
                    // the whole grid.
                    intResultCardListOrder = intResultCardListOrder + 1;
                }

                llResultCardListVT.addView(alLinearLayoutHRList.get(i));
            }
        }

        // The totals labels are refreshed after every grid rebuild.
        inquiryDrawCountInfo();
    }

    /**
     * Writes each rank's copy count onto its button as "(n) ", for example "12" becomes "(12) ". A
     * count of "0" leaves the button text empty. Index i follows the query's ORDER BY: 0 is ALL, 1
     * is LEGEND, and so on up to 5 for NORMAL.
     */
    public void setResultCardCountPerRank() {
        ArrayList<String> arrResultCardTotalPerRank = inquiryResultCardTotalPerRankInfo();

        if(arrResultCardTotalPerRank != null) {
            for (int i = 0; i < 6; i++) {
                switch (i) {
                    case 0:
                        if(arrResultCardTotalPerRank.get(i).equals("0")) {
                            btAllCard.setText("");
                        } else {
                            btAllCard.setText("(" + arrResultCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 1:
                        if(arrResultCardTotalPerRank.get(i).equals("0")) {
                            btLegendCard.setText("");
                        } else {
                            btLegendCard.setText("(" + arrResultCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 2:
                        if(arrResultCardTotalPerRank.get(i).equals("0")) {
                            btHeroCard.setText("");
                        } else {
                            btHeroCard.setText("(" + arrResultCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 3:
                        if(arrResultCardTotalPerRank.get(i).equals("0")) {
                            btRareCard.setText("");
                        } else {
                            btRareCard.setText("(" + arrResultCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 4:
                        if(arrResultCardTotalPerRank.get(i).equals("0")) {
                            btAdvanceCard.setText("");
                        } else {
                            btAdvanceCard.setText("(" + arrResultCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 5:
                        if(arrResultCardTotalPerRank.get(i).equals("0")) {
                            btNormalCard.setText("");
                        } else {
                            btNormalCard.setText("(" + arrResultCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                }
            }
        } else {
            // With no list at all, every button label is cleared.
            btAllCard.setText("");
            btLegendCard.setText("");
            btHeroCard.setText("");
            btRareCard.setText("");
            btAdvanceCard.setText("");
            btNormalCard.setText("");
        }
    }

    /**
     * Captures the activity window to a JPEG at a fixed path in external storage, overwriting any
     * earlier capture, and offers it through a share chooser. Any failure is shown as a toast.
     */
    public void shareDrawResult() {
        try {
            String strPath = Environment.getExternalStorageDirectory().toString() + "/LinMTransformDrawSimul_capture.jpeg";
            View vScreen = getActivity().getWindow().getDecorView().getRootView();

            // The drawing cache is enabled only while the bitmap is taken from it.
            vScreen.setDrawingCacheEnabled(true);
            Bitmap bmScreen = Bitmap.createBitmap(vScreen.getDrawingCache());
            vScreen.setDrawingCacheEnabled(false);

            File fScreen = new File(strPath);
            // try-with-resources closes the stream even if compress throws; quality 100 is the
            // highest JPEG setting.
            try (FileOutputStream fosScreen = new FileOutputStream(fScreen)) {
                bmScreen.compress(Bitmap.CompressFormat.JPEG, 100, fosScreen);
                fosScreen.flush();
            }
            // The Uri points straight at the file path, so receiving apps read the file from
            // external storage.
            Uri uriScreen = Uri.fromFile(new File(strPath));
            Intent itShare = new Intent(Intent.ACTION_SEND);
            itShare.putExtra(Intent.EXTRA_STREAM, uriScreen);
            itShare.setType("image/jpeg");
            startActivity(Intent.createChooser(itShare, "공유"));
        } catch (Exception ex) {
            Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns true when sharing may go ahead now, and false after asking for the permission with
     * request code 1.
     */
    private boolean grantExternalStoragePermission() {

        if(Build.VERSION.SDK_INT >= 23) {
            if (getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

                return false;
            }
        } else {
            // Runtime permission checks do not apply below API 23, so this only shows a toast and
            // falls through to true.
            Toast.makeText(getContext(), "External Storage Permission is Grant", Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if(Build.VERSION.SDK_INT >= 23) {
            // an interrupted request delivers no results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                shareDrawResult();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, a simulated tap on "ALL" reloads counts and the full
        // list from the database. A page made visible before btAllCard exists is refreshed in
        // onViewCreated.
        if (isVisibleToUser && btAllCard != null) {
            btAllCard.performClick();
        }

        // The framework's hint is recorded for every call, visible or not, after any refresh has
        // run.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
