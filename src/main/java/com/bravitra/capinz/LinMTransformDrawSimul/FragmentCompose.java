/*
 * Runs the card compose screen: six rank buttons show how many composes each rank allows, and the
 * compose button turns groups of four duplicate cards into new cards. Counts come from
 * DRAW_RESULT_INFO rows that are duplicates still held. A compose rolls, for each slot, whether
 * the result moves up one rank, picks a card from CARD_INFO by draw-rate range, inserts a COMPOSE
 * row per result, then marks four duplicate rows per slot as no longer held. The flags
 * blPossibleCompose, blComposeComplete and blReCompose, with the selected rank and slot count, are
 * shared between the click handlers and setComposeCardList, and decide whether the eight slots
 * show card backs, results or placeholders. Each refresh goes through a click on the ALL button,
 * which usually forwards to a rank button.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps the compose state in instance fields between clicks; each database method opens its own
 * handle from a helper and, on its normal path, closes it before returning.
 */
public class FragmentCompose extends Fragment {
    public TextView tvComposeCount, tvCardDrawList1, tvCardDrawList2, tvCardDrawList3, tvCardDrawList4, tvCardDrawList5, tvCardDrawList6, tvCardDrawList7, tvCardDrawList8;
    public ImageView ivCardDrawList1, ivCardDrawList2, ivCardDrawList3, ivCardDrawList4, ivCardDrawList5, ivCardDrawList6, ivCardDrawList7, ivCardDrawList8;
    /**
     * Package name taken from the inflated view; setComposeCardList passes it to getIdentifier to
     * turn drawable names into resource ids.
     */
    public static String PACKAGE_NAME;
    private CardDB cardDbMy;
    private DrawResultDB drawResultDbMy;
    /**
     * Handles opened by the query methods below, each closed again before its method returns
     * normally, so no handle is kept open between calls.
     */
    private SQLiteDatabase sqlCard, sqlDrawResult, sqlDrawResult8, sqlDrawCount;
    private String strTotalDiamond, strCardDrawList1, strCardDrawList2, strCardDrawList3, strCardDrawList4, strCardDrawList5, strCardDrawList6, strCardDrawList7, strCardDrawList8, strDrawRandNum;
    private String[] arrCardDrawList;
    private ArrayList<String> arrComposeCardList;
    private Object[] arrStrCardDraw;
    private TextView[] arrTvCardDraw;
    private ImageView[] arrIvCardDraw;
    /**
     * Names of cards the player holds, loaded from DRAW_RESULT_INFO rows with EXIST_YN 'Y' and
     * grown as compose results are saved; inquiryDuplicatedCard searches it to decide each new
     * card's DUPLICATED_YN.
     */
    private ArrayList gvArrDrawCardNameList;
    /**
     * DRAW_COUNT read by inquiryDrawCountInfo right before each compose and written into every
     * COMPOSE row.
     */
    private int gvIntDrawCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Creates the fragment with the given text stored under the "msg" argument key.
     */
    public static FragmentCompose newInstance(String text) {
        FragmentCompose f = new FragmentCompose();
        Bundle b = new Bundle();
        b.putString("msg", text);
        f.setArguments(b);
        return f;
    }

    /**
     * Inflates the layout, builds the database helpers and the name list, and wires every button;
     * one listener serves all six rank buttons and tells them apart by view id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_compose, container, false);
        // Kept in a static field so the drawable lookups in setComposeCardList need only this
        // name, not the view.
        PACKAGE_NAME = v.getContext().getPackageName();

        TextView tvTopLabel = (TextView)v.findViewById(R.id.textView_TopLabel);

        //Instantiate class
        cardDbMy = new CardDB(getActivity());
        // Both helpers live as long as the fragment; the query methods take a fresh database
        // handle from them on each call.
        drawResultDbMy = new DrawResultDB(getActivity());

        //Instantiates a array list
        gvArrDrawCardNameList = new ArrayList<>();

        TextView tvUnderLabel = (TextView)v.findViewById(R.id.textView_UnderLabel);

        //Click compose button
        btCompose = (Button)v.findViewById(R.id.button_Compose);
        // The compose button has two roles chosen by blReCompose: after a finished compose it only
        // clears the completed flag so the slots return to their ready state, otherwise it runs
        // one compose of the selected rank and slot count.
        btCompose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With blReCompose true, the ALL click below finds blComposeComplete false and
                    // blReCompose true, so it forwards to the highest rank that still has a
                    // possible compose.
                    if(blReCompose) {
                        blComposeComplete = false;

                    } else {
                        //inquiry total draw count
                        inquiryDrawCountInfo();

                        //click compose card
                        composeCard(gvStrSelectedComposeCardRank, gvIntSelectedComposeCountMax8);

                        //compose activate flag change
                        blComposeComplete = true;

                    }

                    // Both paths refresh through the ALL button; after a compose blComposeComplete
                    // is true, so the ALL branch clicks the composed rank's button, which shows
                    // the new cards and switches the button to re-compose.
                    btAllCard.performClick();

                } catch(Exception e) {
                    // Any exception from the compose or the refresh, such as a failed draw-rate
                    // parse in composeCard, is shown as a short toast instead of ending the click.
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        //////////////////////////////////// - start - ////////////////////////////////////
        //Instantiation of an open-ended click listener
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String strCardRank;
                    // Counts are refreshed before the switch so every branch's greater-than-zero
                    // checks and the button labels reflect the current database.
                    setGvIntPossibleComposeCountInfo();
                    setPossibleComposeCountPerRank();

                    switch (view.getId()) {
                        // The ALL case highlights its own button and then usually forwards to a
                        // rank button, whose click runs this same listener again with fresh
                        // counts.
                        case R.id.button_AllCard:
                            strCardRank = "ALL";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_press);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);

                            // Just after a compose, forward to the rank that was composed so
                            // setComposeCardList, still seeing blComposeComplete true, shows the
                            // results.
                            if(blComposeComplete) {
                                if(gvStrSelectedComposeCardRank.equals("LEGEND")) {
                                    btLegendCard.performClick();

                                } else if(gvStrSelectedComposeCardRank.equals("HERO")) {
                                    btHeroCard.performClick();

                                } else if(gvStrSelectedComposeCardRank.equals("RARE")) {
                                    btRareCard.performClick();

                                } else if(gvStrSelectedComposeCardRank.equals("ADVANCE")) {
                                    btAdvanceCard.performClick();

                                } else if(gvStrSelectedComposeCardRank.equals("NORMAL")) {
                                    btNormalCard.performClick();

                                }

                            } else {
                                // Otherwise pick the highest rank with a possible compose, checked
                                // from LEGEND down to NORMAL; for example counts LEGEND 0, HERO 2
                                // and RARE 5 select HERO.
                                if(blReCompose || blPossibleCompose) {
                                    if(gvIntPossibleComposeCountLegendCard > 0) {
                                        btLegendCard.performClick();

                                    } else if(gvIntPossibleComposeCountHeroCard > 0) {
                                        btHeroCard.performClick();

                                    } else if(gvIntPossibleComposeCountRareCard > 0) {
                                        btRareCard.performClick();

                                    } else if(gvIntPossibleComposeCountAdvanceCard > 0) {
                                        btAdvanceCard.performClick();

                                    } else if(gvIntPossibleComposeCountNormalCard > 0) {
                                        btNormalCard.performClick();

                                    } else {
                                        // No rank can compose: compose is disabled and the slots
                                        // are drawn for ALL, whose count is then zero, so all
                                        // eight show the placeholder.
                                        btCompose.setEnabled(false);
                                        setComposeCardList(strCardRank);

                                    }
                                } else {
                                    // On the first visit no rank button has enabled compose yet,
                                    // so the ALL branch lands here even when counts are positive
                                    // and shows placeholders until a rank is chosen.
                                    btCompose.setEnabled(false);
                                    setComposeCardList(strCardRank);

                                }
                            }

                            break;

                        // Each rank case follows the same steps: highlight its button, remember
                        // the rank, enable compose only when the rank has a possible compose,
                        // redraw the slots, then update the re-compose state.
                        case R.id.button_LegendCard:
                            strCardRank = "LEGEND";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_press);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            // Stored before setComposeCardList and before any compose, since the
                            // compose button and updateDuplicatedCard read the rank from this
                            // field.
                            gvStrSelectedComposeCardRank = strCardRank;

                            if(gvIntPossibleComposeCountLegendCard > 0) {
                                // blPossibleCompose is only ever set to true in this class, so
                                // once any rank has been enabled it stays true for the life of the
                                // fragment.
                                blPossibleCompose = true;
                                btCompose.setEnabled(true);

                            } else {
                                btCompose.setEnabled(false);

                            }
                            // Runs before the flags below change, so a click forwarded after a
                            // compose still draws the results rather than card backs.
                            setComposeCardList(strCardRank);

                            // A completed compose is consumed here: the button shows the
                            // re-compose label, and the next compose press resets the slots
                            // instead of composing again.
                            if(blComposeComplete) {
                                btCompose.setText("재 합성");
                                blReCompose = true;
                                blComposeComplete = false;
                            } else {
                                btCompose.setText("합성");
                                blReCompose = false;
                            }

                            break;

                        // Same steps as the LEGEND case, using the HERO count and highlight.
                        case R.id.button_HeroCard:
                            strCardRank = "HERO";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_press);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            gvStrSelectedComposeCardRank = strCardRank;

                            if(gvIntPossibleComposeCountHeroCard > 0) {
                                blPossibleCompose = true;
                                btCompose.setEnabled(true);

                            } else {
                                btCompose.setEnabled(false);

                            }
                            setComposeCardList(strCardRank);

                            if(blComposeComplete) {
                                btCompose.setText("재 합성");
                                blReCompose = true;
                                blComposeComplete = false;
                            } else {
                                btCompose.setText("합성");
                                blReCompose = false;
                            }

                            break;

                        // Same steps as the LEGEND case, using the RARE count and highlight.
                        case R.id.button_RareCard:
                            strCardRank = "RARE";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_press);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            gvStrSelectedComposeCardRank = strCardRank;

                            if(gvIntPossibleComposeCountRareCard > 0) {
                                blPossibleCompose = true;
                                btCompose.setEnabled(true);

                            } else {
                                btCompose.setEnabled(false);

                            }
                            setComposeCardList(strCardRank);

                            if(blComposeComplete) {
                                btCompose.setText("재 합성");
                                blReCompose = true;
                                blComposeComplete = false;
                            } else {
                                btCompose.setText("합성");
                                blReCompose = false;
                            }

                            break;

                        // Same steps as the LEGEND case, using the ADVANCE count and highlight.
                        case R.id.button_AdvanceCard:
                            strCardRank = "ADVANCE";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_press);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_default);
                            gvStrSelectedComposeCardRank = strCardRank;

                            if(gvIntPossibleComposeCountAdvanceCard > 0) {
                                blPossibleCompose = true;
                                btCompose.setEnabled(true);

                            } else {
                                btCompose.setEnabled(false);

                            }
                            setComposeCardList(strCardRank);

                            if(blComposeComplete) {
                                btCompose.setText("재 합성");
                                blReCompose = true;
                                blComposeComplete = false;
                            } else {
                                btCompose.setText("합성");
                                blReCompose = false;
                            }

                            break;

                        // NORMAL is the lowest rank, so it is the last choice when the ALL case
                        // forwards to a rank.
                        case R.id.button_NormalCard:
                            strCardRank = "NORMAL";
                            btAllCard.setBackgroundResource(R.drawable.imgbtn_all_card_default);
                            btLegendCard.setBackgroundResource(R.drawable.imgbtn_legend_card_default);
                            btHeroCard.setBackgroundResource(R.drawable.imgbtn_hero_card_default);
                            btRareCard.setBackgroundResource(R.drawable.imgbtn_rare_card_default);
                            btAdvanceCard.setBackgroundResource(R.drawable.imgbtn_advance_card_default);
                            btNormalCard.setBackgroundResource(R.drawable.imgbtn_normal_card_press);
                            gvStrSelectedComposeCardRank = strCardRank;

                            if(gvIntPossibleComposeCountNormalCard > 0) {
                                blPossibleCompose = true;
                                btCompose.setEnabled(true);

                            } else {
                                btCompose.setEnabled(false);

                            }
                            setComposeCardList(strCardRank);

                            if(blComposeComplete) {
                                btCompose.setText("재 합성");
                                blReCompose = true;
                                blComposeComplete = false;
                            } else {
                                btCompose.setText("합성");
                                blReCompose = false;
                            }

                            break;

                        // Ids other than the six rank buttons do nothing.
                        default:
                    }
                } catch (Exception e) {
                    // Errors from the count queries or the slot drawing show as a long toast.
                    Toast.makeText(getContext(), e.toString(), Toast.LENGTH_LONG).show();
                }
            }
        };
        //////////////////////////////////// - end - ////////////////////////////////////

        //Combine buttons with ClickListener
        btAllCard = (Button)v.findViewById(R.id.button_AllCard);
        // Until the button is assigned above it is null, which setUserVisibleHint checks before
        // clicking it.
        btAllCard.setOnClickListener(onClickListener);

        btLegendCard = (Button)v.findViewById(R.id.button_LegendCard);
        btLegendCard.setOnClickListener(onClickListener);

        btHeroCard = (Button)v.findViewById(R.id.button_HeroCard);
        btHeroCard.setOnClickListener(onClickListener);

        btRareCard = (Button)v.findViewById(R.id.button_RareCard);
        btRareCard.setOnClickListener(onClickListener);

        btAdvanceCard = (Button)v.findViewById(R.id.button_AdvanceCard);
        btAdvanceCard.setOnClickListener(onClickListener);

        btNormalCard = (Button)v.findViewById(R.id.button_NormalCard);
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

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    //합성 가능 횟수 입력
    private int gvIntPossibleComposeCountAllCard = 0, gvIntPossibleComposeCountLegendCard = 0, gvIntPossibleComposeCountHeroCard = 0, gvIntPossibleComposeCountRareCard = 0
            , gvIntPossibleComposeCountAdvanceCard = 0, gvIntPossibleComposeCountNormalCard = 0;

    /**
     * Caches the six counts in fields so the click branches can compare them with zero;
     * setPossibleComposeCountPerRank, called right after, runs the same six queries again for the
     * labels.
     */
    public void setGvIntPossibleComposeCountInfo() {
        gvIntPossibleComposeCountAllCard = inquiryPossibleComposeCountPerRankInfo("ALL");
        gvIntPossibleComposeCountLegendCard = inquiryPossibleComposeCountPerRankInfo("LEGEND");
        gvIntPossibleComposeCountHeroCard = inquiryPossibleComposeCountPerRankInfo("HERO");
        gvIntPossibleComposeCountRareCard = inquiryPossibleComposeCountPerRankInfo("RARE");
        gvIntPossibleComposeCountAdvanceCard = inquiryPossibleComposeCountPerRankInfo("ADVANCE");
        gvIntPossibleComposeCountNormalCard = inquiryPossibleComposeCountPerRankInfo("NORMAL");
    }

    //각 카드별 합성 가능 횟수
    private SQLiteDatabase sqlPossibleComposeCount;

    /**
     * Redraws the counts shown on the buttons: a rank with a count of n gets the text "(n) ", a
     * rank with zero gets no text, and the top label shows the ALL count.
     */
    public void setPossibleComposeCountPerRank() {
        ArrayList<Integer> arrPossibleComposeCountPerRank = new ArrayList<>();

        //Inquiry possible compose count info
        arrPossibleComposeCountPerRank.add(inquiryPossibleComposeCountPerRankInfo("ALL"));                    //[Index: 0, 전체 합성 가능 횟수]
        arrPossibleComposeCountPerRank.add(inquiryPossibleComposeCountPerRankInfo("LEGEND"));                 //[Index: 1, 전설(LEGEND) 합성 가능 횟수]
        arrPossibleComposeCountPerRank.add(inquiryPossibleComposeCountPerRankInfo("HERO"));                   //[Index: 2, 영웅(HERO) 합성 가능 횟수]
        arrPossibleComposeCountPerRank.add(inquiryPossibleComposeCountPerRankInfo("RARE"));                   //[Index: 3, 희귀(RARE) 합성 가능 횟수]
        arrPossibleComposeCountPerRank.add(inquiryPossibleComposeCountPerRankInfo("ADVANCE"));                //[Index: 4, 고급(ADVANCE) 합성 가능 횟수]
        arrPossibleComposeCountPerRank.add(inquiryPossibleComposeCountPerRankInfo("NORMAL"));                 //[Index: 5, 일반(NORMAL) 합성 가능 횟수]

        //Compose count parsing index: 0 - 5
        if(arrPossibleComposeCountPerRank != null) {
            for(int i = 0; i < 6; i++) {
                switch(i) {
                    case 0:
                        //전체 카드(All)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btAllCard.setText("");
                        } else {
                            btAllCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                    case 1:
                        //전설(Legend)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btLegendCard.setText("");
                        } else {
                            btLegendCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                    case 2:
                        //영웅(Hero)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btHeroCard.setText("");
                        } else {
                            btHeroCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                    case 3:
                        //희귀(Rare)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btRareCard.setText("");
                        } else {
                            btRareCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                    case 4:
                        //고급(Advance)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btAdvanceCard.setText("");
                        } else {
                            btAdvanceCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                    case 5:
                        //일반(Normal)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btNormalCard.setText("");
                        } else {
                            btNormalCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                    default:
                        //전체 카드(All)
                        if(arrPossibleComposeCountPerRank.get(i).toString().equals("0")){
                            btAllCard.setText("");
                        } else {
                            btAllCard.setText("(" + arrPossibleComposeCountPerRank.get(i).toString() + ")" + " ");
                        }
                        break;
                }
            }

            //Print compose count info
            TextView tvTopLabel = (TextView)getView().findViewById(R.id.textView_TopLabel);
            // Needs getView to be non-null, so this runs only from clicks made after onCreateView.
            tvTopLabel.setText("합성 가능 횟수: " + arrPossibleComposeCountPerRank.get(0).toString() + "회");

        } else {
            btAllCard.setText("");
            btLegendCard.setText("");
            btHeroCard.setText("");
            btRareCard.setText("");
            btAdvanceCard.setText("");
            btNormalCard.setText("");
        }
    }

    //각 카드별 합성 가능 횟수 정보 조회
    public int inquiryPossibleComposeCountPerRankInfo(String prStrCardRank) {
        // Counts how many composes a rank allows, each needing four duplicate copies still held.
        // For one rank the inner query totals CARD_QTY per card name and the outer divides the
        // rank's total by 4; for ALL each rank is divided separately and the results summed. With
        // integer quantities SQLite drops the remainder, so LEGEND 5 and HERO 7 give 1 and 1,
        // making ALL 2 rather than 12 / 4 = 3.
        int intPossibleComposeCountPerRankInfo = 0;
        sqlPossibleComposeCount = drawResultDbMy.getWritableDatabase();
        Cursor csPossibleComposeCount;

        if(prStrCardRank.equals("ALL")) {
            //전체(All)
            csPossibleComposeCount = sqlPossibleComposeCount.rawQuery("SELECT SUM(CARD_QTY)"
                    + " FROM ("
                    + " SELECT CARD_RANK, (SUM(CARD_QTY) / 4) AS CARD_QTY"
                    + " FROM ("
                    + " SELECT CARD_RANK, CARD_NAME, SUM(CARD_QTY) AS CARD_QTY"
                    + " FROM DRAW_RESULT_INFO "
                    + " WHERE DUPLICATED_YN = 'Y'"
                    + " AND EXIST_YN = 'Y'"
                    + " GROUP BY CARD_RANK, CARD_NAME"
                    + " HAVING SUM(CARD_QTY) >= 1"
                    + ")"
                    + " GROUP BY CARD_RANK"
                    + ");"
                    , null);

        } else {
            // For a single rank the rank is bound as a parameter; the outer SUM with no GROUP BY
            // always returns one row, which is NULL when the rank has no held duplicates.
            csPossibleComposeCount = sqlPossibleComposeCount.rawQuery("SELECT (SUM(CARD_QTY) / 4) AS CARD_QTY"
                    +" FROM ("
                    + " SELECT SUM(CARD_QTY) AS CARD_QTY"
                    + " FROM DRAW_RESULT_INFO "
                    + " WHERE CARD_RANK = ?"
                    + " AND DUPLICATED_YN = 'Y'"
                    + " AND EXIST_YN = 'Y'"
                    + " GROUP BY CARD_RANK, CARD_NAME"
                    + " HAVING SUM(CARD_QTY) >= 1"
                    + ");"
                    , new String[] {prStrCardRank});
        }

        if(csPossibleComposeCount != null && csPossibleComposeCount.getCount() != 0 ) {
            while(csPossibleComposeCount.moveToNext()) {
                // A NULL sum, which happens when no rows match, counts as zero.
                if(csPossibleComposeCount.getString(0) != null) {
                    intPossibleComposeCountPerRankInfo = Integer.parseInt(csPossibleComposeCount.getString(0));

                } else {
                    intPossibleComposeCountPerRankInfo = 0;
                }
            }
        } else {
            intPossibleComposeCountPerRankInfo = 0;
        }
        // The handle is closed after every count, so each count query of a click opens and closes
        // its own.
        csPossibleComposeCount.close();
        sqlPossibleComposeCount.close();

        return intPossibleComposeCountPerRankInfo;
    }

    //합성 목록 정보 조회
    public void setComposeCardList(String prStrCardRank) {
        //View 및 Widget
        View v = getView();
        // Draws the eight result slots for a rank according to the flags: card backs for the slots
        // a compose will fill, the newest compose results after a compose, or the compose
        // placeholder everywhere else.
        TextView tvCardDrawList1 = (TextView)v.findViewById(R.id.textView_CardDrawList1)
                , tvCardDrawList2 = (TextView)v.findViewById(R.id.textView_CardDrawList2)
                , tvCardDrawList3 = (TextView)v.findViewById(R.id.textView_CardDrawList3)
                , tvCardDrawList4 = (TextView)v.findViewById(R.id.textView_CardDrawList4)
                , tvCardDrawList5 = (TextView)v.findViewById(R.id.textView_CardDrawList5)
                , tvCardDrawList6 = (TextView)v.findViewById(R.id.textView_CardDrawList6)
                , tvCardDrawList7 = (TextView)v.findViewById(R.id.textView_CardDrawList7)
                , tvCardDrawList8 = (TextView)v.findViewById(R.id.textView_CardDrawList8);
        ImageView ivCardDrawList1 = (ImageView)v.findViewById(R.id.imageView_CardDrawList1)
                , ivCardDrawList2 = (ImageView)v.findViewById(R.id.imageView_CardDrawList2)
                , ivCardDrawList3 = (ImageView)v.findViewById(R.id.imageView_CardDrawList3)
                , ivCardDrawList4 = (ImageView)v.findViewById(R.id.imageView_CardDrawList4)
                , ivCardDrawList5 = (ImageView)v.findViewById(R.id.imageView_CardDrawList5)
                , ivCardDrawList6 = (ImageView)v.findViewById(R.id.imageView_CardDrawList6)
                , ivCardDrawList7 = (ImageView)v.findViewById(R.id.imageView_CardDrawList7)
                , ivCardDrawList8 = (ImageView)v.findViewById(R.id.imageView_CardDrawList8);

        TextView tvTopLabel = (TextView)v.findViewById(R.id.textView_TopLabel);

        // The slot arrays let the loops below address the eight text and image views by index 0 to
        // 7.
        arrTvCardDraw = new TextView[8];
        arrTvCardDraw[0] = tvCardDrawList1;
        arrTvCardDraw[1] = tvCardDrawList2;
        arrTvCardDraw[2] = tvCardDrawList3;
        arrTvCardDraw[3] = tvCardDrawList4;
        arrTvCardDraw[4] = tvCardDrawList5;
        arrTvCardDraw[5] = tvCardDrawList6;
        arrTvCardDraw[6] = tvCardDrawList7;
        arrTvCardDraw[7] = tvCardDrawList8;

        arrIvCardDraw = new ImageView[8];
        arrIvCardDraw[0] = ivCardDrawList1;
        arrIvCardDraw[1] = ivCardDrawList2;
        arrIvCardDraw[2] = ivCardDrawList3;
        arrIvCardDraw[3] = ivCardDrawList4;
        arrIvCardDraw[4] = ivCardDrawList5;
        arrIvCardDraw[5] = ivCardDrawList6;
        arrIvCardDraw[6] = ivCardDrawList7;
        arrIvCardDraw[7] = ivCardDrawList8;

        String strCardRank = prStrCardRank;
        if(!blComposeComplete) {
            //Recalculate the selected compose count (max 8) unless a compose has just completed
            int intPossibleComposeCount = inquiryPossibleComposeCountPerRankInfo(strCardRank);
            // The slot count is the rank's possible compose count capped at 8; below 8 the modulo
            // leaves the count unchanged, so 3 gives 3 while 11 gives 8.
            if(intPossibleComposeCount >= 8) {
                gvIntSelectedComposeCountMax8 = 8;

            } else {
                gvIntSelectedComposeCountMax8 = intPossibleComposeCount % 8;

            }
        }

        ArrayList arrDrawCardList = new ArrayList<String>();

        // Ready state: the first N slots get the card back and the rest the placeholder, N being
        // the selected slot count; with N = 3, slots 0 to 2 show backs and 3 to 7 placeholders.
        if((blPossibleCompose && !blComposeComplete) || blReCompose) {
            String strImage;
            int intImage;

            for (int j = 0; j < arrIvCardDraw.length; j++) {
                if(gvIntSelectedComposeCountMax8 < j + 1) {
                    strImage = "@drawable/img_card_compose";

                } else {
                    strImage = "@drawable/img_card_rear";

                }
                // getIdentifier resolves the drawable name in this app's package at run time and
                // returns 0 when no such drawable exists.
                intImage = getResources().getIdentifier(strImage, "drawable", PACKAGE_NAME);
                arrIvCardDraw[j].setImageResource(intImage);
                arrIvCardDraw[j].setBackgroundColor(Color.BLACK);
                arrTvCardDraw[j].setText("");
                arrTvCardDraw[j].setTextColor(Color.rgb(169, 169, 169));

            }

        } else if(blComposeComplete) {
            arrDrawCardList.clear();
            String strImage;
            int intImage;

            // Reads the newest N compose results still held, N being the count just composed,
            // which the skipped recalculation above left unchanged.
            arrDrawCardList = inquiryComposeCardListInfo(gvIntSelectedComposeCountMax8);
            if(arrDrawCardList != null) {
                for (int j = 0; j < arrDrawCardList.size(); j++) {
                    // Each entry is "RANK / NAME / IMAGE"; a Korean rank label is appended as a
                    // fourth field, and any rank not matched gets the NORMAL label.
                    if (arrDrawCardList.get(j).toString().split(" / ")[0].equals("LEGEND")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j).toString() + " / " + "전설");

                    } else if (arrDrawCardList.get(j).toString().split(" / ")[0].equals("HERO")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j).toString() + " / " + "영웅");

                    } else if (arrDrawCardList.get(j).toString().split(" / ")[0].equals("RARE")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j).toString() + " / " + "희귀");

                    } else if (arrDrawCardList.get(j).toString().split(" / ")[0].equals("ADVANCE")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j).toString() + " / " + "고급");

                    } else {
                        arrDrawCardList.set(j, arrDrawCardList.get(j).toString() + " / " + "일반");

                    }
                }

                for (int i = 0; i < arrIvCardDraw.length; i++) {
                    // Slots beyond the returned results get the placeholder, so 3 results leave
                    // slots 3 to 7 empty.
                    if(arrDrawCardList.size() < i + 1 || arrDrawCardList.get(i) == null) {
                        strImage = "@drawable/img_card_compose";
                        intImage = getResources().getIdentifier(strImage, "drawable", PACKAGE_NAME);
                        arrIvCardDraw[i].setImageResource(intImage);
                        arrIvCardDraw[i].setBackgroundColor(Color.BLACK);
                        arrTvCardDraw[i].setText("");
                        arrTvCardDraw[i].setTextColor(Color.rgb(169, 169, 169));

                    } else {
                        // Field 1, the card name, is shown under the image; field 0 chooses one
                        // text and background color per rank, and any rank not matched shares the
                        // color used for NORMAL.
                        arrTvCardDraw[i].setText(arrDrawCardList.get(i).toString().split(" / ")[1]);
                        if (arrDrawCardList.get(i).toString().split(" / ")[0].equals("LEGEND")) {
                            arrTvCardDraw[i].setTextColor(Color.rgb(148, 0, 211));
                            arrIvCardDraw[i].setBackgroundColor(Color.rgb(148, 0, 211));

                        } else if (arrDrawCardList.get(i).toString().split(" / ")[0].equals("HERO")) {
                            arrTvCardDraw[i].setTextColor(Color.rgb(139, 0, 0));
                            arrIvCardDraw[i].setBackgroundColor(Color.rgb(139, 0, 0));

                        } else if (arrDrawCardList.get(i).toString().split(" / ")[0].equals("RARE")) {
                            arrTvCardDraw[i].setTextColor(Color.rgb(0, 0, 139));
                            arrIvCardDraw[i].setBackgroundColor(Color.rgb(0, 0, 139));

                        } else if (arrDrawCardList.get(i).toString().split(" / ")[0].equals("ADVANCE")) {
                            arrTvCardDraw[i].setTextColor(Color.rgb(0, 100, 0));
                            arrIvCardDraw[i].setBackgroundColor(Color.rgb(0, 100, 0));

                        } else {
                            arrTvCardDraw[i].setTextColor(Color.rgb(169, 169, 169));
                            arrIvCardDraw[i].setBackgroundColor(Color.rgb(169, 169, 169));

                        }

                        // Field 2, CARD_IMAGE_FILE_NAME, is used directly as the drawable name, so
                        // it must match a drawable in the app or the lookup returns id 0.
                        strImage = arrDrawCardList.get(i).toString().split(" / ")[2];
                        intImage = getResources().getIdentifier(strImage, "drawable", PACKAGE_NAME);
                        arrIvCardDraw[i].setImageResource(intImage);

                    }
                }
            } else {
                // No held compose rows were found, so all eight slots show the placeholder.
                for (int j = 0; j < arrIvCardDraw.length; j++) {
                    strImage = "@drawable/img_card_compose";
                    intImage = getResources().getIdentifier(strImage, "drawable", PACKAGE_NAME);
                    arrIvCardDraw[j].setImageResource(intImage);
                    arrIvCardDraw[j].setBackgroundColor(Color.BLACK);
                    arrTvCardDraw[j].setText("");
                    arrTvCardDraw[j].setTextColor(Color.rgb(169, 169, 169));

                }
            }

        } else if(!blPossibleCompose){
            // Compose has never been enabled and no compose is shown, so all slots show the
            // placeholder.
            for (int j = 0; j < arrIvCardDraw.length; j++) {
                String strImage = "@drawable/img_card_compose";
                int intImage = getResources().getIdentifier(strImage, "drawable", PACKAGE_NAME);
                arrIvCardDraw[j].setImageResource(intImage);
                arrIvCardDraw[j].setBackgroundColor(Color.BLACK);
                arrTvCardDraw[j].setText("");
                arrTvCardDraw[j].setTextColor(Color.rgb(169, 169, 169));

            }
        }
    }

    //DRAW_COUNT 조회
    public void inquiryDrawCountInfo() {
        // Reads DRAW_COUNT into gvIntDrawCount; with several distinct values the one kept comes
        // from the last row the cursor returns, which this query does not order, and an empty
        // table gives 0.
        int intDrawCount = 0;
        sqlDrawCount = drawResultDbMy.getWritableDatabase();
        Cursor csDrawCount = sqlDrawCount.rawQuery("SELECT DISTINCT DRAW_COUNT FROM DRAW_RESULT_INFO;"
                , null);

        if(csDrawCount.getCount() == 0) {
            //DRAW_COUNT가 들어있는 행이 없는경우
            intDrawCount = 0;
        } else {
            //DRAW_COUNT가 들어있는 행이 1개 이상인 경우
            while(csDrawCount.moveToNext()) {
                intDrawCount = Integer.parseInt(csDrawCount.getString(0));
            }
        }
        csDrawCount.close();
        sqlDrawCount.close();

        // Stored for saveComposeResultInfo, which writes it into each row and derives the diamond
        // total from it.
        gvIntDrawCount = intDrawCount;
    }

    private String gvStrSelectedComposeCardRank;        //Selected Compose Card Rank
    /**
     * Number of slots the next compose fills, 0 to 8; set by setComposeCardList and left unchanged
     * while a finished compose is being shown.
     */
    private int gvIntSelectedComposeCountMax8 = 0;      //Select max 8 compose card count
    private int gvIntCompleteComposeCountMax8 = 0;      //Complete max 8 compose card count
    /**
     * Flag cycle: enabling a rank with possible composes sets blPossibleCompose, a compose sets
     * blComposeComplete, the next rank click turns that into blReCompose, the next compose press
     * clears blComposeComplete, and the rank click that follows clears blReCompose.
     */
    private Boolean blPossibleCompose = false           //Whether compose is possible
            , blComposeComplete = false                 //Whether compose is complete
            , blReCompose = false;                      //Whether to recompose

    private Button btCompose;
    public Button btAllCard, btLegendCard, btHeroCard, btRareCard, btAdvanceCard, btNormalCard;
    /**
     * Compose roll for the current slot, from 1 to 100.
     */
    private int intComposeRandNum;

    /**
     * Composes prIntComposeCardCount slots from prStrCardRank: each slot rolls to move up one rank
     * or stay, picks a card of the resulting rank, and saves it with an id following the current
     * maximum; after all slots, four duplicate rows per slot of the source rank are marked as
     * spent.
     */
    public void composeCard(String prStrCardRank, int prIntComposeCardCount) {
        View v = getView();
        TextView tvTopLabel = (TextView)v.findViewById(R.id.textView_TopLabel);

        // The UPDDTTM value is SQL text rather than a bound value, so SQLite evaluates it each
        // time a statement using it runs.
        String strCardRankOrigin = prStrCardRank
                , strCardRankNext = ""
                , strUpdDttm = "DATETIME('NOW','LOCALTIME')";      //SQLite function for current local time
        int intComposeRateToNext = 0
                , intLastId;
        arrComposeCardList = new ArrayList<>();         //합성 성공 여부 기준으로 다음 카드를 배열에 담는다.

        // LEGEND, or any other rank, matches none of these branches and keeps a rate of 0, so
        // every roll stays at the source rank.
        if(strCardRankOrigin.equals("NORMAL")) {        //일반(NORMAL) -> 고급(ADVANCE) 합성
            intComposeRateToNext = 35;                  //합성 확률 - 35%
            strCardRankNext = "ADVANCE";                //합성 대상 카드 등급 - 고급(ADVANCE)

        } else if(strCardRankOrigin.equals("ADVANCE")) {//고급(ADVANCE) -> 희귀(RARE) 합성
            intComposeRateToNext = 17;                  //합성 확률 - 17%
            strCardRankNext = "RARE";                   //합성 대상 카드 등급 - 희귀(RARE)

        } else if(strCardRankOrigin.equals("RARE")) {   //희귀(RARE) -> 영웅(HERO) 합성
            intComposeRateToNext = 12;                  //합성 확률 - 12%
            strCardRankNext = "HERO";                   //합성 대상 카드 등급 - 영웅(HERO)

        } else if(strCardRankOrigin.equals("HERO")) {   //영웅(HERO) -> 전설(LEGEND) 합성
            intComposeRateToNext = 11;                  //합성 확률 - 11%
            strCardRankNext = "LEGEND";                 //합성 대상 카드 등급 - 전설(LEGEND)

        }

        // The maximum id is read once; slot i gets lastId + i + 1, so a maximum of 40 and three
        // slots give 41, 42 and 43.
        intLastId = inquiryLastIdInfo();
        // Adds the held card names to the list without clearing it; repeated names do not change
        // inquiryDuplicatedCard's answer, which only looks for a match.
        getDrawCardNameList();

        for(int i = 0; i < prIntComposeCardCount; i++) {
            // (int)(random * 100 + 1) gives 1 to 100 with equal chance, so a roll at or below the
            // rate succeeds that percentage of the time; for NORMAL, a roll of 20 against 35 gives
            // ADVANCE, while 36 keeps NORMAL.
            intComposeRandNum = (int)(Math.random() * 100 + 1);//합성 확률

            //합성 완료 등급 및 랜덤 숫자 초기화
            String strCardRank = "";

            if(intComposeRandNum <= intComposeRateToNext) {
                //합성 성공
                strCardRank = strCardRankNext;

            } else {
                //합성 실패
                strCardRank = strCardRankOrigin;

            }

            // A LEGEND result skips the draw-rate range: the text "LEGEND" is passed on as a
            // marker, and inquiryCardInfoForCompose picks the card by PRIORITY instead.
            if(strCardRank.equals("LEGEND")) {
                strDrawRandNum = "LEGEND";

            } else {
                // The rank's range runs from its lowest LOW_DRAW_RATE to its highest
                // HIGH_DRAW_RATE, returned as "low / high".
                String strDrawRateInfo = inquiryDrawRate(strCardRank);                              //각 카드별 확률 조회
                float flLowDrawRate = Float.parseFloat(strDrawRateInfo.split(" / ")[0]);            //min 확률
                float flHighDrawRate = Float.parseFloat(strDrawRateInfo.split(" / ")[1]);           //max 확률
                float flRangeColumn;

                //Repeat until the random number falls within the rank's draw rate range
                do{
                    // Draws again until the value lands within [low, high]; the rank's range must
                    // overlap 0 to 100 for the loop to end.
                    Double doubleDrawRandNum = Math.random() * 100;
                    // Formatted to four decimals with Locale.US so the decimal point is a dot; the
                    // same string is parsed for the range check and later bound in the card query,
                    // so both use the identical value.
                    strDrawRandNum = String.format(Locale.US, "%.4f", doubleDrawRandNum);

                    flRangeColumn = Float.parseFloat(strDrawRandNum);

                } while(!(flLowDrawRate <= flRangeColumn && flRangeColumn <= flHighDrawRate));

            }
            //카드 정보 조회
            arrComposeCardList.add(inquiryCardInfoForCompose(strDrawRandNum));
            int intId = intLastId + (i + 1);

            //기존 카드 여부 조회 및 정보 저장
            try {
                // Field 1 of "RANK / NAME / IMAGE" is the card name; an empty result from
                // inquiryCardInfoForCompose has no field 1 and throws here, and the catch shows a
                // toast and goes on to the next slot.
                Boolean blDuplicatedYn = inquiryDuplicatedCard(arrComposeCardList.get(i).split(" / ")[1]);  //중복 카드 여부 조회
                saveComposeResultInfo(intId, arrComposeCardList.get(i).split(" / ")[1], gvIntDrawCount, blDuplicatedYn, strUpdDttm);

            } catch(Exception e) {
                Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

            }
        }

        //합성에 사용된 중복 카드의 EXIST_YN을 N으로 update
        updateDuplicatedCard(gvStrSelectedComposeCardRank, gvIntSelectedComposeCountMax8, strUpdDttm);
    }

    //DRAW_RATE 조회
    public String inquiryDrawRate(String prStrCardRank) {
        // MIN and MAX always return one row, so the result has the form "low / high"; a rank with
        // no CARD_INFO rows gives nulls, which become the text "null / null" and fail the float
        // parse in composeCard.
        String strDrawRateInfo = "";
        sqlCard = cardDbMy.getWritableDatabase();
        Cursor csCard = sqlCard.rawQuery("SELECT MIN(LOW_DRAW_RATE), MAX(HIGH_DRAW_RATE)"
                + " FROM CARD_INFO WHERE CARD_RANK = ?;"
                , new String[] {prStrCardRank});
        while(csCard.moveToNext()) {
            strDrawRateInfo = csCard.getString(0) + " / " + csCard.getString(1);
        }
        csCard.close();
        sqlCard.close();

        return strDrawRateInfo;
    }

    //마지막 아이디 조회
    public int inquiryLastIdInfo() {
        // Returns the highest ID in DRAW_RESULT_INFO, or 0 for an empty table, where MAX returns
        // NULL.
        int intLastIdInfo = 0;
        sqlDrawResult = drawResultDbMy.getWritableDatabase();
        Cursor csDrawResult = sqlDrawResult.rawQuery("SELECT MAX(ID) FROM DRAW_RESULT_INFO;"
                , null);

        if(csDrawResult != null && csDrawResult.getCount() != 0 ) {
            while(csDrawResult.moveToNext()) {
                if(csDrawResult.getString(0) != null) {
                    intLastIdInfo = Integer.parseInt(csDrawResult.getString(0));

                } else {
                    intLastIdInfo = 0;

                }
            }
        } else {
            intLastIdInfo = 0;

        }
        csDrawResult.close();
        sqlDrawResult.close();

        return intLastIdInfo;
    }

    //카드 정보 조회
    public String inquiryCardInfoForCompose(String prStrRandNum) {
        // Returns the card as "RANK / NAME / IMAGE", or an empty string when no row matches; with
        // several matches the last row read wins.
        String strCardInfo = "";
        sqlCard = cardDbMy.getWritableDatabase();
        Cursor csCard;
        String strPriority;
        int intRandNum;

        if(prStrRandNum.equals("LEGEND")) {
            // Maps 1 to 10 through % 4 + 1 onto priorities 2, 3, 4, 1, 2, 3, 4, 1, 2, 3, so
            // priorities 2 and 3 come up 3 times in 10 and priorities 1 and 4 twice in 10.
            intRandNum = (int)(Math.random() * 10 + 1) % 4 + 1;     //전설 등급 시 1 ~ 4 숫자 추출
            strPriority = String.valueOf(intRandNum);

            csCard = sqlCard.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME"
                    + " FROM CARD_INFO WHERE CARD_RANK = ? AND PRIORITY = ?;"
                    , new String[] {prStrRandNum, strPriority});

        } else {
            // Other ranks pick the card whose LOW_DRAW_RATE to HIGH_DRAW_RATE range holds the
            // drawn number; the query does not filter by rank, so the ranges stored across all
            // cards decide the card.
            csCard = sqlCard.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME"
                    + " FROM CARD_INFO WHERE ? BETWEEN LOW_DRAW_RATE AND HIGH_DRAW_RATE;"
                    , new String[] {prStrRandNum});
        }
        while(csCard.moveToNext()) {
            strCardInfo = csCard.getString(0) + " / " + csCard.getString(1) + " / " + csCard.getString(2);
        }
        csCard.close();
        sqlCard.close();

        return strCardInfo;
    }

    //Array List 전체 카드명 조회
    public void getDrawCardNameList() {
        // Appends the distinct names of held cards to gvArrDrawCardNameList; the list is cleared
        // only when no held rows exist, so callers that want a fresh list clear it first, as
        // setUserVisibleHint does.
        sqlDrawResult = drawResultDbMy.getWritableDatabase();
        Cursor csDrawResult = sqlDrawResult.rawQuery("SELECT DISTINCT CARD_NAME FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'Y';"
                , null);

        if(csDrawResult != null && csDrawResult.getCount() != 0 ) {
            while(csDrawResult.moveToNext()) {
                if(csDrawResult.getString(0) != null) {
                    gvArrDrawCardNameList.add(csDrawResult.getString(0));
                }
            }
        } else {
            gvArrDrawCardNameList.clear();
        }
        csDrawResult.close();
        sqlDrawResult.close();
    }

    //Array List 카드명 저장
    public void setDrawCardNameList(String prStrCardName) {
        // Records a newly saved card name so later slots of the same compose count that card as a
        // duplicate.
        String strCardName = prStrCardName;
        gvArrDrawCardNameList.add(strCardName);
    }

    //Array List 기존 카드 정보 조회
    public Boolean inquiryDuplicatedCard(String prStrCardName) {
        // Linear search by exact name, returning true as soon as a match is found.
        Boolean blDuplicatedYn = false;
        String strCardName = prStrCardName;

        for(int i = 0; i < gvArrDrawCardNameList.size(); i++) {
            //이름이 같은 카드가 있는 경우 기존 애장 카드
            if(gvArrDrawCardNameList.get(i).toString().equals(strCardName)) {
                blDuplicatedYn = true;
                break;
            }
        }
        return blDuplicatedYn;
    }


    //현재 뽑은 1장의 카드 결과 저장
    public void saveComposeResultInfo(int prIntId, String prStrCardName, int prIntDrawCount, Boolean prBlDuplicatedYn, String prStrUpdDttm) {
        // Inserts one COMPOSE row for the card with quantity 1; a draw count of 5 stores a diamond
        // total of 6000. A first copy of a name is saved with DUPLICATED_YN 'N' and added to the
        // name list, so a second copy from the same compose is saved as 'Y'.
        String strCardGubun = "COMPOSE", strCardRank = "", strPriority = "", strCardName = prStrCardName, strCardNameEng = "",
                strCardImageFileName = "", strDuplicatedYn, strExistYn = "Y", strUpdDttm = "", strComment = "";
        int intId = prIntId, intCardQty = 1, intTotalDiamond, intDrawCount = prIntDrawCount;
        Boolean blDuplicatedYn = prBlDuplicatedYn;
        intTotalDiamond = intDrawCount * 1200;

        //기존 애장카드가 아닌 경우에만 카드명 리스트에 추가
        if(blDuplicatedYn) {
            strDuplicatedYn = "Y";
        } else {
            strDuplicatedYn = "N";
            setDrawCardNameList(strCardName);       //이름이 같지 않으면 리스트에 추가
        }

        // Rank, priority, English name and image come from CARD_INFO by name; the timestamp and
        // comment are set only inside the loop, so when the name is not found they stay empty and
        // the insert below ends in its catch.
        sqlCard = cardDbMy.getWritableDatabase();
        Cursor csCard = sqlCard.rawQuery("SELECT CARD_RANK, PRIORITY, CARD_NAME, CARD_NAME_ENG, CARD_IMAGE_FILE_NAME"
                    + " FROM CARD_INFO WHERE CARD_NAME = ?;"
                , new String[] {strCardName});
        while(csCard.moveToNext()) {
            strCardRank = csCard.getString(0);
            strPriority = csCard.getString(1);
            strCardName = csCard.getString(2);
            strCardNameEng = csCard.getString(3);
            strCardImageFileName = csCard.getString(4);
            strUpdDttm = prStrUpdDttm;
            // Bound as a string, so the column receives the text "NULL" rather than an SQL null.
            strComment = "NULL";

        }
        csCard.close();
        sqlCard.close();

        try {
            sqlDrawResult = drawResultDbMy.getWritableDatabase();
            // Twelve bound values fill the leading columns in table order, the timestamp
            // expression is spliced in so that SQLite evaluates it, and a final bound value fills
            // the comment column; the values must stay in the table's column order.
            sqlDrawResult.execSQL("INSERT INTO DRAW_RESULT_INFO VALUES("
                    + "?,?,?,?,?,?,?,?,?,?,?,?,"
                    + strUpdDttm + ",?);"
                    , new Object[] {String.valueOf(intId), strCardGubun, strCardRank, strPriority, strCardName, strCardNameEng, strCardImageFileName
                    , String.valueOf(intCardQty), String.valueOf(intDrawCount), String.valueOf(intTotalDiamond), strDuplicatedYn, strExistYn, strComment});
            sqlDrawResult.close();

        } catch(Exception e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

        }
    }
    
    //중복된 카드 리스트 정보 업데이트 EXIST_YN N 처리
    public void updateDuplicatedCard(String prStrCardRank, int prIntComposeCardCount, String prStrUpdDttm) {
        // Marks the oldest prIntComposeCardCount × 4 held duplicate rows of the rank, lowest ID
        // first, as no longer held and stamps their UPDDTTM; for 3 slots that is 12 rows.
        // composeCard passes the selected rank and count fields, the same values the compose
        // button passed to it.
        String strCardRank = prStrCardRank, strUpdDttm = prStrUpdDttm, strExistYn = "N";
        int intUpdateCardCount = prIntComposeCardCount * 4;

        try {
            sqlDrawResult = drawResultDbMy.getWritableDatabase();
            // The LIMIT count is a computed int spliced into the SQL, while the flag and the rank
            // are bound as parameters.
            sqlDrawResult.execSQL("UPDATE DRAW_RESULT_INFO SET EXIST_YN = ?"
                    + ", UPDDTTM = " + strUpdDttm
                    + " WHERE ID IN (SELECT ID FROM DRAW_RESULT_INFO WHERE CARD_RANK = ? AND DUPLICATED_YN = 'Y' AND EXIST_YN = 'Y'"
                    + " ORDER BY ID LIMIT " + intUpdateCardCount + ");"
                    , new Object[] {strExistYn, strCardRank});
            sqlDrawResult.close();

        } catch(Exception e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();

        }
    }

    //합성 목록 정보 조회
    public ArrayList inquiryComposeCardListInfo(int prIntComposeCardCount) {
        // Returns up to the given count of held COMPOSE rows, newest UPDDTTM first, as "RANK /
        // NAME / IMAGE" strings, or null when none exist, so callers must check for null.
        ArrayList<String> arrDrawCardList = new ArrayList<>();
        int intInquiryCardCount = prIntComposeCardCount;

        sqlDrawResult8 = drawResultDbMy.getWritableDatabase();
        Cursor csDrawResult8 = sqlDrawResult8.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME"
                        + " FROM DRAW_RESULT_INFO"
                        + " WHERE CARD_GUBUN = 'COMPOSE'"
                        + " AND EXIST_YN = 'Y'"
                        + " ORDER BY UPDDTTM DESC LIMIT " + intInquiryCardCount + ";"
                , null);
        if(csDrawResult8 != null && csDrawResult8.getCount() != 0 ) {
            while(csDrawResult8.moveToNext()) {
                arrDrawCardList.add(csDrawResult8.getString(0) + " / " + csDrawResult8.getString(1) + " / " + csDrawResult8.getString(2));
            }

        } else {
            arrDrawCardList = null;

        }
        csDrawResult8.close();
        sqlDrawResult8.close();

        return arrDrawCardList;
    }

    //화면전환 시 카드 합성 정보 초기화
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The name list and btAllCard are created in onCreateView; onViewCreated repeats this call
        // for a page that became visible before its view existed.
        if(isVisibleToUser && btAllCard != null) {
            //Array List 합성 카드 정보 화면 진입 시 초기화 후 추가
            gvArrDrawCardNameList.clear();
            getDrawCardNameList();

            //화면 진입 시 전체(ALL) 버튼을 클릭한다.
            btAllCard.performClick();

        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
