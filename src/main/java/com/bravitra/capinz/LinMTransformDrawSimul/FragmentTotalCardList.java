/*
 * Shows the cards stored in CardDB's CARD_INFO table as an eight-column grid of images and names,
 * filtered by rank through six buttons (ALL, LEGEND, HERO, RARE, ADVANCE, NORMAL). Each button
 * click first refreshes every button's label with per-rank row counts, then marks the clicked
 * button as pressed and rebuilds the grid for that rank. The grid is sized by a query that counts
 * distinct card names and filled by a second query that returns one " / "-joined string per card
 * group. When the page becomes visible, setUserVisibleHint clicks the ALL button, and
 * onViewCreated repeats that call for a page that was made visible before its view existed. Each
 * inquiry method opens the database, reads its cursor and closes both before returning.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class FragmentTotalCardList extends Fragment {

    private DrawResultDB drawResultDbMy;    // --> 드로우 결과 DB
    private SQLiteDatabase sqlDrawResult;
    private SQLiteDatabase sqlDrawCount;

    private ArrayList<String> arrDrawResultInfo;
    private String strResultCardList;
    private int intDrawCount;
    private int intDrawCountTimes;
    private String strDrawCountInfo;
    private int intDrawTotalDiamond;
    private String strDrawTotalDiamondInfo;

    /**
     * Created in onCreateView; every inquiry method opens a database from it and closes that
     * database before returning, so no connection stays open between calls.
     */
    private CardDB cardDbMy;
    private SQLiteDatabase sqlTotalCard;
    private SQLiteDatabase sqlTotalCardCount;
    private SQLiteDatabase sqlTotalCardCountPerRank;
    private SQLiteDatabase sqlResultCardCount;
    private SQLiteDatabase sqlResultCardCountPerRank;
    private TextView[] arrTvResultCardCountPerRank;
    /**
     * Set by setTotalCardList to the list that inquiryTotalCardInfo also stores in
     * arrTotalCardInfo, so both fields point at the latest query result, or both are null when
     * that query found no rows.
     */
    private ArrayList<String> arrTotalCardList;
    private ArrayList<String> arrTotalCardInfo;
    /**
     * Static, so one value is shared by every instance; assigned in onCreateView and used by
     * setTotalCardList to resolve drawables from image file names.
     */
    public static String PACKAGE_NAME;

    /**
     * Assigned in onCreateView and null before it, which is why setUserVisibleHint checks
     * btAllCard before clicking it.
     */
    public Button btAllCard;
    public Button btLegendCard;
    public Button btHeroCard;
    public Button btRareCard;
    public Button btAdvanceCard;
    public Button btNormalCard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts msg into the arguments bundle under the key "msg"; arguments set this way are kept by
     * the framework when the fragment is re-created.
     */
    public static FragmentTotalCardList newInstance(String msg) {
        FragmentTotalCardList f = new FragmentTotalCardList();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);

        f.setArguments(bundle);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_total_card_list, container, false);

        // Set before any button can be clicked, so the drawable lookups in setTotalCardList always
        // find it assigned.
        PACKAGE_NAME = v.getContext().getPackageName();
        cardDbMy = new CardDB(getActivity());

        // One listener serves all six buttons and tells them apart by view id; it reads the button
        // fields only when a click happens, so it can be created before the fields are assigned
        // below.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception from the queries or the grid build is shown as a long toast with
                // its text instead of escaping the click; if it happens before removeAllViews, the
                // previous grid stays on screen.
                try {

                    final String strCardRank;
                    // Runs before the switch, so the count labels are refreshed on every click,
                    // whichever rank is chosen.
                    setTotalCardCountPerRank();

                    // Each case resets all six backgrounds, giving the pressed drawable to the
                    // clicked button only, and then rebuilds the grid for the rank string that
                    // matches the CARD_RANK values in the database.
                    switch (view.getId()) {
                        case R.id.button_AllCard:
                            strCardRank = "ALL";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_press);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setTotalCardList(strCardRank);
                            break;

                        case R.id.button_LegendCard:
                            strCardRank = "LEGEND";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_press);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setTotalCardList(strCardRank);
                            break;

                        case R.id.button_HeroCard:
                            strCardRank = "HERO";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_press);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setTotalCardList(strCardRank);
                            break;

                        case R.id.button_RareCard:
                            strCardRank = "RARE";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_press);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setTotalCardList(strCardRank);
                            break;

                        case R.id.button_AdvanceCard:
                            strCardRank = "ADVANCE";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_press);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            setTotalCardList(strCardRank);
                            break;

                        case R.id.button_NormalCard:
                            strCardRank = "NORMAL";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_press);
                            setTotalCardList(strCardRank);
                            break;

                    }
                } catch(Exception ex) {
                    Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_LONG).show();
                }
            }
        };

        // Each button is looked up in the inflated view and given the shared listener;
        // performClick in setUserVisibleHint relies on btAllCard being registered here.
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
            setUserVisibleHint(true);
        }
    }

    // 전체 카드 수량 불러오기
    public int inquiryTotalCardTotalInfo(String prStrCardRank) {

        int intTotalCardTotalInfo = 0;

        sqlTotalCardCount = cardDbMy.getWritableDatabase();
        Cursor csTotalCardCount;

        if (prStrCardRank.equals("ALL")){
            // The inner query yields one row per distinct name and SUM adds up their 1s. Example:
            // rows named A, A and B give the groups A and B, so the result is 2. The rank is
            // passed as a bound argument rather than joined into the SQL.
            csTotalCardCount = sqlTotalCardCount.rawQuery("SELECT SUM(CARD_COUNT) FROM ( SELECT 1 AS CARD_COUNT FROM CARD_INFO GROUP BY CARD_NAME);" , null);
        } else {
            csTotalCardCount = sqlTotalCardCount.rawQuery("SELECT SUM(CARD_COUNT) FROM ( SELECT 1 AS CARD_COUNT FROM CARD_INFO WHERE CARD_RANK = ? GROUP BY CARD_NAME);",new String[] {prStrCardRank});
        }

        // An aggregate query returns one row even when nothing matches; in that case SUM yields
        // NULL, which the null check below turns into 0.
        if (csTotalCardCount != null && csTotalCardCount.getCount() != 0) {

            while (csTotalCardCount.moveToNext()) { // next 가 없을때 까지 반복
                if (csTotalCardCount.getString(0) != null) {
                    intTotalCardTotalInfo = Integer.parseInt(csTotalCardCount.getString(0));
                } else {
                    intTotalCardTotalInfo = 0;
                }
            }

        } else {

            intTotalCardTotalInfo = 0;
        }

        // The cursor is closed before its database, and both are closed on every path, including
        // the zero case.
        csTotalCardCount.close();
        sqlTotalCardCount.close();

        return intTotalCardTotalInfo;

    }

    /**
     * Returns the row counts for ALL and for each of the five ranks as strings, in button order,
     * so index 0 belongs to btAllCard and index 5 to btNormalCard.
     */
    public ArrayList inquiryTotalCardTotalPerRankInfo() {

        ArrayList<String> arrTotalCardTotalPerRank = new ArrayList<String>();

        // SUM(1) counts every CARD_INFO row, so a name stored three times counts three here but
        // only once in inquiryTotalCardTotalInfo. For a rank with no rows, SQLite's SUM yields
        // NULL, so that entry is null rather than "0".
        sqlTotalCardCountPerRank = cardDbMy.getWritableDatabase();

        // 랭크 별 카드 수량 (ALL, LEGEND, HERO, RARE, ADVANCE, NORMAL 순)
        Cursor csTotalCardCountPerRank = sqlTotalCardCountPerRank.rawQuery("SELECT CARD_RANK, CARD_COUNT " +
                "FROM " +
                " (SELECT 'ALL' AS CARD_RANK, SUM(1) AS CARD_COUNT FROM CARD_INFO " +
                "UNION ALL SELECT 'LEGEND' AS CARD_RANK, SUM(1) AS CARD_COUNT FROM CARD_INFO WHERE CARD_RANK = 'LEGEND' " +
                "UNION ALL SELECT 'HERO' AS CARD_RANK, SUM(1) AS CARD_COUNT FROM CARD_INFO WHERE CARD_RANK = 'HERO' " +
                "UNION ALL SELECT 'RARE' AS CARD_RANK, SUM(1) AS CARD_COUNT FROM CARD_INFO WHERE CARD_RANK = 'RARE' " +
                "UNION ALL SELECT 'ADVANCE' AS CARD_RANK, SUM(1) AS CARD_COUNT FROM CARD_INFO WHERE CARD_RANK = 'ADVANCE' " +
                "UNION ALL SELECT 'NORMAL' AS CARD_RANK, SUM(1) AS CARD_COUNT FROM CARD_INFO WHERE CARD_RANK = 'NORMAL') " +
                "ORDER BY CASE CARD_RANK WHEN 'ALL' THEN 1 WHEN 'LEGEND' THEN 2 WHEN 'HERO' THEN 3 WHEN 'RARE' THEN 4 WHEN 'ADVANCE' THEN 5 ELSE 6 END;", null);


        // A null return makes setTotalCardCountPerRank blank all six labels.
        if(csTotalCardCountPerRank.getCount() == 0) {

            arrTotalCardTotalPerRank = null;

        } else {

            while (csTotalCardCountPerRank.moveToNext()) { // next 가 없을때 까지 반복
                // Only column 1, the count, is kept; the ORDER BY CASE fixes which rank each index
                // stands for.
                arrTotalCardTotalPerRank.add(csTotalCardCountPerRank.getString(1));
            }

        }

        csTotalCardCountPerRank.close();
        sqlTotalCardCountPerRank.close();

        return arrTotalCardTotalPerRank;

    }

    // 랭크 별 전체 카드 불러오기
    public ArrayList inquiryTotalCardInfo(String prStrCardRank) {

        arrTotalCardInfo = new ArrayList<String>();

        sqlTotalCard = cardDbMy.getWritableDatabase();
        Cursor csTotalCard;

        if (prStrCardRank.equals("ALL")) {
            // For ALL, groups are sorted LEGEND, HERO, RARE, ADVANCE, and then NORMAL together
            // with any other rank value last.
            csTotalCard = sqlTotalCard.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME, SUM(1) AS CARD_QTY " +
                    "FROM CARD_INFO " +
                    "GROUP BY CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME " +
                    "ORDER BY CASE CARD_RANK WHEN 'LEGEND' THEN 1 WHEN 'HERO' THEN 2 WHEN 'RARE' THEN 3 WHEN 'ADVANCE' THEN 4 ELSE 5 END;", null );
        } else {
            // The single-rank query has no ORDER BY, so its groups come back in whatever order
            // SQLite produces.
            csTotalCard = sqlTotalCard.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME, SUM(1) AS CARD_QTY " +
                    "FROM CARD_INFO " +
                    "WHERE CARD_RANK = ? " +
                    "GROUP BY CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME;", new String[] {prStrCardRank});
        }

        // 카드가 없을때 null 처리
        if (csTotalCard.getCount() == 0) {

            // When this returns null, inquiryTotalCardTotalInfo returns 0 for the same filter, so
            // setTotalCardList's fill loop does not run and never reads the null list.
            arrTotalCardInfo = null;

        } else {

            while (csTotalCard.moveToNext()) { // next 가 없을때 까지 반복
                arrTotalCardInfo.add(csTotalCard.getString(0) + " / " + csTotalCard.getString(1) + " / " + csTotalCard.getString(2) + " / " + csTotalCard.getString(3));
            }

        }

        csTotalCard.close();
        sqlTotalCard.close();

        return arrTotalCardInfo;

    }

    // 전체 카드 리스트 출력
    public void setTotalCardList(String prStrCardRank) {

        // getView() is non-null only after onCreateView has returned, which is why the first build
        // is started from onViewCreated or a later visibility change.
        LinearLayout llTotalCardListVT = (LinearLayout) getView().findViewById(R.id.linearLayout_TotalCardListVT);
        final int intTotalCardListColNo = 8;
        final int intTotalCardListRowNo;

        int intTotalCardTotal = inquiryTotalCardTotalInfo(prStrCardRank);
        // This local two-dimensional array hides the field of the same name; it holds one row of
        // four parsed parts per grid cell that has a card.
        String[][] arrTotalCardInfo = new String[intTotalCardTotal][4];  // row=카드, col=랭크/이름/이미지 파일명/수량
        // Example: 19 cards gives 19 / 8.0 = 2.375, rounded up to 3 rows, so 24 cells, of which
        // the last 5 stay blank.
        intTotalCardListRowNo = (int)Math.ceil(intTotalCardTotal/(double)intTotalCardListColNo);  // 한 줄에 8장씩 표시할 행 수
        arrTotalCardList = inquiryTotalCardInfo(prStrCardRank);

        // The loop runs as many times as the count says. If the list holds fewer groups than that,
        // the remaining rows become "NO DATA" in all four parts. Splitting on " / " needs names
        // and file names that do not themselves contain " / ", or the parts shift.
        for (int i = 0; i < intTotalCardTotal; i++) {
            for (int j = 0; j < 4; j++) {
                if (i < arrTotalCardList.size() && !arrTotalCardList.isEmpty()) {
                    arrTotalCardInfo[i][j] = arrTotalCardList.get(i).split(" / ")[j];
                } else {
                    arrTotalCardInfo[i][j] = "NO DATA";
                }

            }
        }

        // The old grid is removed first, so repeated clicks replace the rows instead of adding
        // more rows below them.
        llTotalCardListVT.removeAllViews();

        if (intTotalCardTotal != 0) {
            // A running index across all rows, row-major, so the cell in row i and column j shows
            // card i * 8 + j.
            int intTotalCardListOrder = 0;
            final ArrayList<LinearLayout> alLinearLayoutHRList = new ArrayList<LinearLayout>(intTotalCardListRowNo);
            for (int i = 0; i < intTotalCardListRowNo; i++) {
                // LinearLayout llCardListHR 선언 알고리즘
                alLinearLayoutHRList.add(i, new LinearLayout(getContext()));
                alLinearLayoutHRList.get(i).setOrientation(LinearLayout.HORIZONTAL);
                // Sizes are raw pixel values with no density scaling; each row is 190 high and
                // holds cells 170 high.
                alLinearLayoutHRList.get(i).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 190));

                final ArrayList<LinearLayout> alLinearLayoutVTList = new ArrayList<LinearLayout>();
                final ArrayList<RelativeLayout> alRelativeLayoutCardImageList = new ArrayList<RelativeLayout>();
                final ArrayList<LinearLayout> alLinearLayoutCardNameList = new ArrayList<LinearLayout>();

                // Every row always gets all eight cells, even past the last card, so the last
                // row's cells keep the same widths as full rows.
                for (int j = 0; j < intTotalCardListColNo; j++) {

                    alLinearLayoutVTList.add(j, new LinearLayout(getContext()));
                    alLinearLayoutVTList.get(j).setOrientation(LinearLayout.VERTICAL);
                    // Weight 1 on each cell shares any width left over in the row equally among
                    // the eight cells; the image and name boxes below are stacked inside the cell.
                    alLinearLayoutVTList.get(j).setLayoutParams(new LinearLayout.LayoutParams(150, 170, 1f));

                    alRelativeLayoutCardImageList.add(j, new RelativeLayout(getContext()));
                    alRelativeLayoutCardImageList.get(j).setLayoutParams(new LinearLayout.LayoutParams(150, 140, 1f));

                    final ImageView ivResultCard = new ImageView(getContext());
                    ivResultCard.setLayoutParams(new RelativeLayout.LayoutParams(150, 140));

                    alLinearLayoutCardNameList.add(j, new LinearLayout(getContext()));
                    alLinearLayoutCardNameList.get(j).setLayoutParams(new LinearLayout.LayoutParams(150, 20, 1f));

                    TextView tvCardName = new TextView(getContext());
                    tvCardName.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    tvCardName.setGravity(Gravity.TOP | Gravity.LEFT);
                    tvCardName.setTextSize(6);


                    // Cells past the last card get an ImageView with no image or background color
                    // and an empty name.
                    if (intTotalCardListOrder < intTotalCardTotal) {
                        String resName = arrTotalCardInfo[intTotalCardListOrder][2];
                        // getIdentifier resolves the file name to a drawable id in this app's
                        // package and returns 0 when no drawable has that name, as happens for "NO
                        // DATA".
                        int resID = getResources().getIdentifier(resName, "drawable", PACKAGE_NAME);
                        ivResultCard.setImageResource(resID);

                        // The background color marks the rank; any other value, including "NO
                        // DATA", gets black.
                        if (arrTotalCardInfo[intTotalCardListOrder][0].equals("LEGEND")) {
                            ivResultCard.setBackgroundColor(Color.rgb(148, 0, 211));
                        } else if (arrTotalCardInfo[intTotalCardListOrder][0].equals("HERO")) {
                            ivResultCard.setBackgroundColor(Color.rgb(139, 0, 0));
                        } else if (arrTotalCardInfo[intTotalCardListOrder][0].equals("RARE")) {
                            ivResultCard.setBackgroundColor(Color.rgb(0, 0, 139));
                        } else if (arrTotalCardInfo[intTotalCardListOrder][0].equals("ADVANCE")) {
                            ivResultCard.setBackgroundColor(Color.rgb(0, 100, 0));
                        } else if (arrTotalCardInfo[intTotalCardListOrder][0].equals("NORMAL")) {
                            ivResultCard.setBackgroundColor(Color.rgb(169, 169, 169));
                        } else {
                            ivResultCard.setBackgroundColor(Color.BLACK);
                        }

                        tvCardName.setText(arrTotalCardInfo[intTotalCardListOrder][1]);
                        tvCardName.setTextColor(Color.WHITE);

                    } else {

                        // The empty TextView is still added, so blank cells keep the same layout
                        // as filled ones.
                        tvCardName.setText("");
                    }

                    // The tree is row, then cell, then image box and name box, each child added to
                    // its parent before the row is added to the list.
                    alRelativeLayoutCardImageList.get(j).addView(ivResultCard);
                    alLinearLayoutCardNameList.get(j).addView(tvCardName);

                    alLinearLayoutVTList.get(j).addView(alRelativeLayoutCardImageList.get(j));
                    alLinearLayoutVTList.get(j).addView(alLinearLayoutCardNameList.get(j));

                    alLinearLayoutHRList.get(i).addView(alLinearLayoutVTList.get(j));

                    // The index advances for blank cells too, which keeps it equal to i * 8 + j.
                    intTotalCardListOrder++;
                }

                // LinearLayout 레이아웃에 추가하는 알고리즘
                llTotalCardListVT.addView(alLinearLayoutHRList.get(i));

            }
        }

    }

    /**
     * Writes each button's label from inquiryTotalCardTotalPerRankInfo, as "(n) " for a count n
     * other than "0" and as an empty label for "0".
     */
    public void setTotalCardCountPerRank() {

        ArrayList<String> arrTotalCardTotalPerRank = inquiryTotalCardTotalPerRankInfo();

        if (arrTotalCardTotalPerRank != null) {
            // Index i matches the button order of the query: 0 ALL, 1 LEGEND, 2 HERO, 3 RARE, 4
            // ADVANCE, 5 NORMAL.
            for (int i = 0; i < 6; i++) {
                switch (i) {
                    case 0:
                        // Example: a value of "12" gives the label "(12) ", and "0" gives an empty
                        // label.
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btAllCard.setText("");
                        } else {
                            btAllCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 1:
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btLegendCard.setText("");
                        } else {
                            btLegendCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 2:
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btHeroCard.setText("");
                        } else {
                            btHeroCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 3:
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btRareCard.setText("");
                        } else {
                            btRareCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 4:
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btAdvanceCard.setText("");
                        } else {
                            btAdvanceCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    case 5:
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btNormalCard.setText("");
                        } else {
                            btNormalCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                    default:
                        if (arrTotalCardTotalPerRank.get(i).equals("0")) {
                            btAllCard.setText("");
                        } else {
                            btAllCard.setText("(" + arrTotalCardTotalPerRank.get(i) + ") ");
                        }
                        break;
                }
            }
        } else {
            // A null result clears all six labels at once.
            btAllCard.setText("");
            btLegendCard.setText("");
            btHeroCard.setText("");
            btRareCard.setText("");
            btAdvanceCard.setText("");
            btNormalCard.setText("");
        }

    }

    // Fragment가 사용자에게 보여졌을때 전체 카드 목록 표시
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser && btAllCard != null) {
            // The button fields are assigned only in onCreateView; onViewCreated repeats this call
            // for a page that became visible before its view existed. The click shows the "ALL"
            // list.
            btAllCard.performClick();
        }
        // The base call records the hint, which getUserVisibleHint in onViewCreated reads later to
        // decide whether to repeat this call.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
