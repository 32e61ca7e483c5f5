/*
 * Runs a card-draw simulation screen. Each purchase draws 11 cards by matching a random number
 * against draw-rate ranges in CARD_INFO, saves each card as a row in DRAW_RESULT_INFO, and shows
 * the newest 11 rows as images and names tinted by rank. One button moves through three states
 * held in blConfirmInitial, blConfirm and blRepurchase. The first click draws and reveals at once.
 * Later clicks alternate between a purchase, which updates the count, draws and shows card backs,
 * and a reveal. The purchase count passes through the top label's text, so inquiryDrawCountInfo
 * must run before drawCard on each repurchase.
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
 * Keeps its database helpers, the seen-name list and the button state in fields. The click handler
 * and the query methods share data through these fields rather than through parameters or return
 * values.
 */
public class FragmentMain extends Fragment {

    public TextView tvFragmentMain;
    /**
     * Static and set in onCreateView; getIdentifier calls in setDrawCardList use it to resolve
     * drawable names, so it must be set before any card is shown.
     */
    public static String PACKAGE_NAME;
    /**
     * Card names already drawn. getDrawCardNameList fills it from the table before each batch, and
     * setDrawCardNameList extends it during the batch. inquiryDuplicatedCard only checks whether a
     * name is present, so repeated entries do not change its result.
     */
    private ArrayList gvArrDrawCardNameList;
    private DrawResultDB drawResultDbMy;
    private SQLiteDatabase sqlDrawResult;
    private SQLiteDatabase sqlDrawResult11;
    private SQLiteDatabase sqlDrawCount;
    private CardDB cardDbMy;
    private SQLiteDatabase sqlCard;
    public TextView tvTotalDiamond;
    public TextView tvCardDrawList1;
    public TextView tvCardDrawList2;
    public TextView tvCardDrawList3;
    public TextView tvCardDrawList4;
    public TextView tvCardDrawList5;
    public TextView tvCardDrawList6;
    public TextView tvCardDrawList7;
    public TextView tvCardDrawList8;
    public TextView tvCardDrawList9;
    public TextView tvCardDrawList10;
    public TextView tvCardDrawList11;
    public TextView tvDrawCount;
    public ImageView ivCardDrawList1;
    public ImageView ivCardDrawList2;
    public ImageView ivCardDrawList3;
    public ImageView ivCardDrawList4;
    public ImageView ivCardDrawList5;
    public ImageView ivCardDrawList6;
    public ImageView ivCardDrawList7;
    public ImageView ivCardDrawList8;
    public ImageView ivCardDrawList9;
    public ImageView ivCardDrawList10;
    public ImageView ivCardDrawList11;
    private String strDrawCount;
    private String strTotalDiamond;
    private String strRandNum;
    /**
     * True until the first click finishes. While it is true, drawCard numbers IDs from 0 and
     * setDrawCardList reveals the cards.
     */
    private Boolean blConfirmInitial;
    /**
     * Together with blRepurchase, selects the click branch: (true, false) means the next click
     * buys, and (false, true) means it reveals.
     */
    private Boolean blConfirm;
    private Boolean blRepurchase;
    private Button btConfirmRepurchase;
    private String strCardDrawList1;
    private String strCardDrawList2;
    private String strCardDrawList3;
    private String strCardDrawList4;
    private String strCardDrawList5;
    private String strCardDrawList6;
    private String strCardDrawList7;
    private String strCardDrawList8;
    private String strCardDrawList9;
    private String strCardDrawList10;
    private String strCardDrawList11;
    private String[] arrCardDrawList;
    private Object[] arrStrCardDraw;
    private TextView[] arrTvCardDraw;
    private ImageView[] arrIvCardDraw;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Puts the text in the arguments Bundle under "msg". The framework keeps the arguments when it
     * re-creates the fragment.
     */
    public static FragmentMain newInstance(String text) {

        FragmentMain f = new FragmentMain();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);

        // Refreshed every time the view is inflated, before any click can trigger a getIdentifier
        // lookup.
        PACKAGE_NAME = v.getContext().getPackageName();

        TextView tvTopLabel = (TextView) v.findViewById(R.id.textView_TopLabel);

        dropDrawResultDB();     //화면 최초 로딩 시 임시 DrawResultDB Table을 DROP하여 초기화한다.
        dropCardDB();           //화면 최초 로딩 시 임시 CardDB Table을 DROP하여 초기화한다.
        // The two drop helpers stored their own helper instances in these fields; these new
        // instances replace them, and every later query opens its database through them.
        cardDbMy = new CardDB(getActivity());       //DB Table 생성
        drawResultDbMy = new DrawResultDB(getActivity());

        //전역 변수 초기화
        gvArrDrawCardNameList = new ArrayList();
        // Start state: the first click takes the initial branch, and later clicks toggle blConfirm
        // and blRepurchase between (true, false) and (false, true).
        blConfirmInitial = true;
        blConfirm = true;
        blRepurchase = false;

        TextView tvUnderLabel = (TextView) v.findViewById(R.id.textView_UnderLabel);
        btConfirmRepurchase = (Button) v.findViewById(R.id.button_ConfirmRepurchase);
        btConfirmRepurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception raised while drawing or displaying, such as an index error from a
                // short result list, is shown as a toast instead of ending the app.
                try {
                    //최초 로딩 시 버튼을 클릭한다.
                    if (blConfirmInitial) {
                        drawCard();     //카드를 뽑는다.
                        setDrawCardList(blConfirm, blRepurchase);
                        btConfirmRepurchase.setText("재 구매");   //버튼명칭 변경
                        blConfirmInitial = false;
                    } else if (blConfirm == false && blRepurchase == true) {
                        setDrawCardList(blConfirm, blRepurchase);
                        btConfirmRepurchase.setText("재 구매");   //버튼명칭 변경
                        blConfirm = true;
                        blRepurchase = false;
                    }
                    //재 구매 버튼을 클릭한다.
                    else {
                        // Must come before drawCard: it writes the new purchase number into the
                        // top label, and drawCard reads that number back as the draw count to
                        // store.
                        inquiryDrawCountInfo(); //누적 구매 횟수를 조회한다.
                        drawCard();     //카드를 뽑는다.
                        setDrawCardList(blConfirm, blRepurchase);
                        btConfirmRepurchase.setText("모두 확인");   //버튼명칭 변경
                        blConfirm = false;
                        blRepurchase = true;
                    }
                } catch (Exception ex) {
                    Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        return v;
    } // end of onCreateView()

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    } // end of onViewCreated()

    @Override
    public void onResume() {
        super.onResume();
    } // end of onResume()

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /* 뽑은 카드 리스트(11개)를 화면에 세팅하는 함수
    기본 표시:카드 뒷면 이미지를 불러오고 텍스트는 없음(이미지 배경색 검정)
    뽑은 카드:뽑은 카드의 이미지를 불러오고 텍스트는 뽑은 카드의 이름 표시(이미지와 텍스트 색은 카드 등급으로 세팅)
    */
    public void setDrawCardList(Boolean prBlConfirm, Boolean prBlRepurchase) {
        // Non-null only after onCreateView has returned. This method is reached from the button
        // handler, so the view already exists.
        View v = getView();

        TextView tvCardDrawList1 = (TextView) v.findViewById(R.id.textView_CardDrawList1);
        TextView tvCardDrawList2 = (TextView) v.findViewById(R.id.textView_CardDrawList2);
        TextView tvCardDrawList3 = (TextView) v.findViewById(R.id.textView_CardDrawList3);
        TextView tvCardDrawList4 = (TextView) v.findViewById(R.id.textView_CardDrawList4);
        TextView tvCardDrawList5 = (TextView) v.findViewById(R.id.textView_CardDrawList5);
        TextView tvCardDrawList6 = (TextView) v.findViewById(R.id.textView_CardDrawList6);
        TextView tvCardDrawList7 = (TextView) v.findViewById(R.id.textView_CardDrawList7);
        TextView tvCardDrawList8 = (TextView) v.findViewById(R.id.textView_CardDrawList8);
        TextView tvCardDrawList9 = (TextView) v.findViewById(R.id.textView_CardDrawList9);
        TextView tvCardDrawList10 = (TextView) v.findViewById(R.id.textView_CardDrawList10);
        TextView tvCardDrawList11 = (TextView) v.findViewById(R.id.textView_CardDrawList11);
        ImageView ivCardDrawList1 = (ImageView) v.findViewById(R.id.imageView_CardDrawList1);
        ImageView ivCardDrawList2 = (ImageView) v.findViewById(R.id.imageView_CardDrawList2);
        ImageView ivCardDrawList3 = (ImageView) v.findViewById(R.id.imageView_CardDrawList3);
        ImageView ivCardDrawList4 = (ImageView) v.findViewById(R.id.imageView_CardDrawList4);
        ImageView ivCardDrawList5 = (ImageView) v.findViewById(R.id.imageView_CardDrawList5);
        ImageView ivCardDrawList6 = (ImageView) v.findViewById(R.id.imageView_CardDrawList6);
        ImageView ivCardDrawList7 = (ImageView) v.findViewById(R.id.imageView_CardDrawList7);
        ImageView ivCardDrawList8 = (ImageView) v.findViewById(R.id.imageView_CardDrawList8);
        ImageView ivCardDrawList9 = (ImageView) v.findViewById(R.id.imageView_CardDrawList9);
        ImageView ivCardDrawList10 = (ImageView) v.findViewById(R.id.imageView_CardDrawList10);
        ImageView ivCardDrawList11 = (ImageView) v.findViewById(R.id.imageView_CardDrawList11);
        TextView tvTopLabel = (TextView) v.findViewById(R.id.textView_TopLabel);

        // Both slot arrays are rebuilt on each call from the current view, so they never hold
        // views from an earlier inflation.
        arrTvCardDraw = new TextView[11];
        arrTvCardDraw[0] = tvCardDrawList1;
        arrTvCardDraw[1] = tvCardDrawList2;
        arrTvCardDraw[2] = tvCardDrawList3;
        arrTvCardDraw[3] = tvCardDrawList4;
        arrTvCardDraw[4] = tvCardDrawList5;
        arrTvCardDraw[5] = tvCardDrawList6;
        arrTvCardDraw[6] = tvCardDrawList7;
        arrTvCardDraw[7] = tvCardDrawList8;
        arrTvCardDraw[8] = tvCardDrawList9;
        arrTvCardDraw[9] = tvCardDrawList10;
        arrTvCardDraw[10] = tvCardDrawList11;
        arrIvCardDraw = new ImageView[11];
        arrIvCardDraw[0] = ivCardDrawList1;
        arrIvCardDraw[1] = ivCardDrawList2;
        arrIvCardDraw[2] = ivCardDrawList3;
        arrIvCardDraw[3] = ivCardDrawList4;
        arrIvCardDraw[4] = ivCardDrawList5;
        arrIvCardDraw[5] = ivCardDrawList6;
        arrIvCardDraw[6] = ivCardDrawList7;
        arrIvCardDraw[7] = ivCardDrawList8;
        arrIvCardDraw[8] = ivCardDrawList9;
        arrIvCardDraw[9] = ivCardDrawList10;
        arrIvCardDraw[10] = ivCardDrawList11;

        // Shows card backs only when the call is not the first and (prBlConfirm or not
        // prBlRepurchase). The purchase click passes (true, false), giving backs. The reveal click
        // passes (false, true), giving faces. The first click fails the !blConfirmInitial test,
        // giving faces.
        if (!blConfirmInitial && (prBlConfirm || !prBlRepurchase)) {
            for (int j = 0; j < arrIvCardDraw.length; j++) {
                String resName = "@drawable/img_card_rear";
                int resID = getResources().getIdentifier(resName, "drawable", PACKAGE_NAME);
                arrIvCardDraw[j].setImageResource(resID);
                arrIvCardDraw[j].setBackgroundColor(Color.BLACK);
                arrTvCardDraw[j].setText("");   //TextView
                arrTvCardDraw[j].setTextColor(Color.rgb(169, 169, 169));    //TextView
            }
        } else {
            // Newest first, so slot 1 shows the card with the highest ID. A null result means
            // DRAW_RESULT_INFO holds no DRAW rows.
            ArrayList<String> arrDrawCardList = inquiryDrawCardListInfo();
            if (arrDrawCardList != null) {
                for (int j = 0; j < arrDrawCardList.size(); j++) {
                    // Adds the Korean rank word as a fourth " / " field. The display loop below
                    // reads only fields 0 to 2.
                    if (arrDrawCardList.get(j).split(" / ")[0].equals("HERO")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j) + " / 영웅");
                    } else if (arrDrawCardList.get(j).split(" / ")[0].equals("RARE")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j) + " / 희귀");
                    } else if (arrDrawCardList.get(j).split(" / ")[0].equals("ADVANCE")) {
                        arrDrawCardList.set(j, arrDrawCardList.get(j) + " / 고급");
                    } else {
                        arrDrawCardList.set(j, arrDrawCardList.get(j) + " / 일반");
                    }
                }
                // Reads exactly 11 entries. With fewer rows, get(i) throws, and the click
                // handler's catch reports it.
                for (int i = 0; i < arrIvCardDraw.length; i++) {
                    arrTvCardDraw[i].setText(arrDrawCardList.get(i).split(" / ")[1]);
                    // Rank sets both the text colour and the image background: HERO dark red, RARE
                    // dark blue, ADVANCE dark green, and anything else grey.
                    if (arrDrawCardList.get(i).split(" / ")[0].equals("HERO")) {
                        arrTvCardDraw[i].setTextColor(Color.rgb(139, 0, 0));    //TextView
                        arrIvCardDraw[i].setBackgroundColor(Color.rgb(139, 0, 0));  //ImageView
                    } else if (arrDrawCardList.get(i).split(" / ")[0].equals("RARE")) {
                        arrTvCardDraw[i].setTextColor(Color.rgb(0, 0, 139));    //TextView
                        arrIvCardDraw[i].setBackgroundColor(Color.rgb(0, 0, 139));  //ImageView
                    } else if (arrDrawCardList.get(i).split(" / ")[0].equals("ADVANCE")) {
                        arrTvCardDraw[i].setTextColor(Color.rgb(0, 100, 0));    //TextView
                        arrIvCardDraw[i].setBackgroundColor(Color.rgb(0, 100, 0));  //ImageView
                    } else {
                        arrTvCardDraw[i].setTextColor(Color.rgb(169, 169, 169));    //TextView
                        arrIvCardDraw[i].setBackgroundColor(Color.rgb(169, 169, 169));  //ImageView
                    }
                    // Field 2 is the CARD_IMAGE_FILE_NAME column. getIdentifier returns 0 when no
                    // drawable has that name.
                    String resName = arrDrawCardList.get(i).split(" / ")[2];
                    int resID = getResources().getIdentifier(resName, "drawable", PACKAGE_NAME);
                    arrIvCardDraw[i].setImageResource(resID);
                }
            } else {
                for (int j = 0; j < arrIvCardDraw.length; j++) {
                    String resName = "@drawable/img_card_rear";
                    int resID = getResources().getIdentifier(resName, "drawable", PACKAGE_NAME);
                    arrIvCardDraw[j].setImageResource(resID);
                    arrIvCardDraw[j].setBackgroundColor(Color.BLACK);
                    arrTvCardDraw[j].setText("");   //TextView
                    arrTvCardDraw[j].setTextColor(Color.rgb(169, 169, 169));    //TextView
                }
                // No draw rows exist, so the label shows zero purchases, draws and diamonds.
                tvTopLabel.setText("0 번  0 회  0 다이아");
            }
        }
    }

    /* 카드 11개를 뽑고 뽑은 카드를 DrawResultDB에 저장하는 함수
    난수(0~100)를 CardDB의 카드별 뽑기 확률 구간과 비교해서 카드를 정하고,
    이미 뽑은 카드명칭 리스트로 중복여부를 판단한다.
     */
    public void drawCard() {

        View v = getView();
        TextView tvTopLabel = (TextView) v.findViewById(R.id.textView_TopLabel);

        int intLastId;
        arrCardDrawList = new String[11];
        int intSeq;
        int intId;
        // Takes the first space-separated token of the top label. After inquiryDrawCountInfo
        // writes "3 번  33 회  3,600 다이아", this gives "3". saveDrawResultInfo parses it as an int,
        // and a non-numeric token throws there.
        strDrawCount = tvTopLabel.getText().toString().split(" ")[0];
        // This is an SQL expression, not a value. saveDrawResultInfo splices it into the INSERT
        // text so the database fills in its local time.
        String strUpdDttm = "DATETIME('NOW','LOCALTIME')";

        Boolean blDuplicatedYn = false;

        // The first batch takes IDs 1 to 11. Later batches continue from the table's current
        // maximum.
        if (blConfirmInitial) {
            intLastId = 0;
        } else {
            intLastId = inquiryLastIdInfo();
        }

        // Must run before the loop so that names saved in earlier batches count as duplicates.
        getDrawCardNameList();

        for (int i = 0; i < arrCardDrawList.length; i++) {
            // This gives a value in [0, 100) with four decimals. For example, 0.123456 gives
            // "12.3456". The decimal separator is always a point, whatever the device's locale.
            strRandNum = String.format(Locale.US, "%.4f", Math.random() * 100);
            // Returns "rank / name / image", or "" when no range contains the number. For "",
            // split(" / ")[1] throws inside the try below, and that slot is skipped with a toast.
            arrCardDrawList[i] = inquiryCardInfo(strRandNum);
            intSeq = i + 1;
            // IDs continue from the maximum. For example, with intLastId 22 this batch gets IDs 23
            // to 33.
            intId = intLastId + intSeq;
            try {
                // Checks the name before saving. saveDrawResultInfo adds new names to the list, so
                // a card drawn twice in one batch is stored first with "N" and then with "Y".
                blDuplicatedYn = inquiryDuplicatedCard(arrCardDrawList[i].split(" / ")[1]);
                saveDrawResultInfo(intId, arrCardDrawList[i].split(" / ")[1], strDrawCount, blDuplicatedYn, strUpdDttm);
            } catch (Exception ex) {
                Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
            }
        }

    } // end of drawCard()

    /* DrawResultDB의 DRAW_RESULT_INFO 테이블에서 마지막 ID를 조회해서 리턴하는 함수
     */
    public int inquiryLastIdInfo() {

        int intLastIdInfo;

        sqlDrawResult = drawResultDbMy.getWritableDatabase();
        // MAX always returns one row. Its value is NULL when the table is empty, which the loop
        // below maps to 0.
        Cursor csDrawResult = sqlDrawResult.rawQuery("SELECT MAX(ID) FROM DRAW_RESULT_INFO;", null);

        if (csDrawResult != null && csDrawResult.getCount() != 0) {

            intLastIdInfo = 0;

            while (csDrawResult.moveToNext()) {
                if (csDrawResult.getString(0) != null) {
                    // The ID comes back as text and is parsed. For example, "33" gives 33, and the
                    // next batch then starts at 34.
                    intLastIdInfo = Integer.parseInt(csDrawResult.getString(0));
                } else {
                    intLastIdInfo = 0;
                }
            }

        } else {
            intLastIdInfo = 0;
        }

        // Both the cursor and the database are closed here. Each caller reopens the database
        // through the helper when it needs it.
        csDrawResult.close();
        sqlDrawResult.close();

        return intLastIdInfo;

    } // end of inquiryLastIdInfo()

    /* CardDB의 CARD_INFO 테이블에서 난수가 뽑기 확률 구간에 속하는 카드를 조회해서
    '카드등급 / 카드명칭 / 이미지파일명' 형태로 리턴하는 함수
     */
    public String inquiryCardInfo(String prStrRandNum) {

        // Stays empty when no CARD_INFO row's range contains the number.
        String strCardInfo = "";

        sqlCard = cardDbMy.getWritableDatabase();
        // BETWEEN includes both ends, so a number equal to one row's HIGH_DRAW_RATE and the next
        // row's LOW_DRAW_RATE matches both rows. The number is bound as a string.
        Cursor csCard = sqlCard.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME FROM CARD_INFO WHERE ? BETWEEN LOW_DRAW_RATE AND HIGH_DRAW_RATE;", new String[]{prStrRandNum});

        while (csCard.moveToNext()) {
            // When several rows match, each one overwrites the last, so the final row the cursor
            // returns wins.
            strCardInfo = csCard.getString(0) + " / " + csCard.getString(1) + " / " + csCard.getString(2);
        }

        csCard.close();
        sqlCard.close();

        return strCardInfo;

    } // end of inquiryCardInfo()

    /* DrawResultDB의 DRAW_RESULT_INFO 테이블에서 뽑은 카드명칭을 조회해서 카드명칭 리스트에 추가하는 함수
    */
    public void getDrawCardNameList() {

        sqlDrawResult = drawResultDbMy.getWritableDatabase();
        // Only rows marked EXIST_YN = 'Y' count, and DISTINCT returns each name once per call.
        Cursor csDrawResult = sqlDrawResult.rawQuery("SELECT DISTINCT CARD_NAME FROM DRAW_RESULT_INFO WHERE EXIST_YN = 'Y';", null);

        if (csDrawResult != null && csDrawResult.getCount() != 0) {

            while (csDrawResult.moveToNext()) {
                if (csDrawResult.getString(0) != null) {
                    gvArrDrawCardNameList.add(csDrawResult.getString(0));
                }
            }

        } else {
            // The list is emptied only when the table has no matching rows. Otherwise, names are
            // appended to what is already there.
            gvArrDrawCardNameList.clear();
        }

        csDrawResult.close();
        sqlDrawResult.close();

    } // end of getDrawCardNameList()

    /*
    뽑은 카드명칭 리스트에 신규 카드명칭을 추가하는 함수
     */
    public void setDrawCardNameList(String prStrCardName) {

        String strCardName = prStrCardName;

        gvArrDrawCardNameList.add(strCardName);

    } // end of setDrawCardNameList()

    /* 뽑은 카드명칭 리스트에서 카드명칭을 기준으로 중복여부를 확인해서 리턴하는 함수
     */
    public Boolean inquiryDuplicatedCard(String prStrCardName) {

        Boolean blDuplicatedYn = false;

        String strCardName = prStrCardName;

        // Linear scan comparing with equals, stopping at the first match. An empty list gives
        // false.
        for (int i = 0; i < gvArrDrawCardNameList.size(); i++) {
            if (gvArrDrawCardNameList.get(i).toString().equals(strCardName)) {
                blDuplicatedYn = true;
                break;
            }
        }

        return blDuplicatedYn;

    } // end of inquiryDuplicatedCard()

    /* CardDB의 CARD_INFO 테이블에서 뽑은 카드를 조회해서 DrawResultDB에 Insert 하는 함수
    @Params int prIntId : ID
    @Params String prStrCardName : 카드명칭
    @Params String prStrDrawCount : 현재까지 뽑은 횟수(1단위)
    @Params Boolean prBlDuplicatedYn : 중복여부
    @Params String prStrUpdDttm : 업데이트일시
     */
    public void saveDrawResultInfo(int prIntId, String prStrCardName, String prStrDrawCount, Boolean prBlDuplicatedYn, String prStrUpdDttm) {

        // Every row this method writes has CARD_GUBUN "DRAW", which is the filter
        // inquiryDrawCardListInfo uses.
        String strCardGubun = "DRAW";   //뽑기(DRAW) 구분을 하드코딩한다.
        String strCardRank = "";
        String strPriority = "";
        String strCardName = prStrCardName;
        String strCardNameEng = "";
        String strCardImageFileName = "";
        int intId = prIntId;
        int intCardQty = 1; //뽑은 카드는 카드수량 1로 하드코딩한다.

        // The purchase number, for example 3, becomes DRAW_COUNT, and TOTAL_DIAMOND is derived
        // from it: 3 * 1200 = 3600.
        int intDrawCount = Integer.parseInt(prStrDrawCount);
        int intTotalDiamond = intDrawCount * 1200;

        Boolean blDuplicatedYn = prBlDuplicatedYn;
        String strDuplicatedYn;
        String strExistYn = "Y";
        String strUpdDttm = "";
        String strComment = "";

        //중복여부 문자열로 치환
        if (blDuplicatedYn == true) {
            strDuplicatedYn = "Y";
        } else {
            strDuplicatedYn = "N";
            //신규 드로우 카드명칭 리스트에 추가
            setDrawCardNameList(strCardName);
        }

        //CardDB에서 카드명칭 기준으로 나머지 데이터 조회
        sqlCard = cardDbMy.getWritableDatabase();
        // Fills the other columns by name. If several rows share the name, the last one wins. If
        // no row matches, the fields stay empty and strUpdDttm stays "".
        Cursor csCard = sqlCard.rawQuery("SELECT CARD_RANK, PRIORITY, CARD_NAME, CARD_NAME_ENG, CARD_IMAGE_FILE_NAME FROM CARD_INFO WHERE CARD_NAME = ?;", new String[]{strCardName});

        while (csCard.moveToNext()) {
            strCardRank = csCard.getString(0);
            strPriority = csCard.getString(1);
            strCardName = csCard.getString(2);
            strCardNameEng = csCard.getString(3);
            strCardImageFileName = csCard.getString(4);
            strUpdDttm = prStrUpdDttm;
            // Bound as the four-letter text "NULL", so the column receives that string rather than
            // an SQL NULL.
            strComment = "NULL";
        }

        csCard.close();
        sqlCard.close();

        //테이블 저장
        try {
            sqlDrawResult = drawResultDbMy.getWritableDatabase();
            //strUpdDttm은 SQL 식(DATETIME 함수)이므로 그대로 넣고 나머지 값은 바인딩한다.
            sqlDrawResult.execSQL("INSERT INTO DRAW_RESULT_INFO VALUES(?,?,?,?,?,?,?,?,?,?,?,?,"
                    + strUpdDttm + ",?);",
                    new Object[]{
                            String.valueOf(intId),
                            strCardGubun,
                            strCardRank,
                            strPriority,
                            strCardName,
                            strCardNameEng,
                            strCardImageFileName,
                            String.valueOf(intCardQty),
                            String.valueOf(intDrawCount),
                            String.valueOf(intTotalDiamond),
                            strDuplicatedYn,
                            strExistYn,
                            strComment
                    }
            );
            // Has no WHERE clause, so every row gets the latest DRAW_COUNT and TOTAL_DIAMOND. That
            // is why inquiryDrawCountInfo can read any row.
            sqlDrawResult.execSQL("UPDATE DRAW_RESULT_INFO SET DRAW_COUNT = '"
                    + intDrawCount + "', TOTAL_DIAMOND = '"
                    + intTotalDiamond + "';"
            );  //Draw Count Update
            sqlDrawResult.close();
        } catch (Exception ex) {
            Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
        }

    } // end of saveDrawResultInfo()

    /* DrawResultDB의 DRAW_RESULT_INFO 테이블에서 최신 11개 카드를 조회해서 리턴하는 함수
     */
    public ArrayList inquiryDrawCardListInfo() {

        ArrayList<String> arrDrawCardList = new ArrayList<>();

        sqlDrawResult11 = drawResultDbMy.getWritableDatabase();
        // Takes only DRAW rows, newest ID first, at most 11.
        Cursor csDrawResult11 = sqlDrawResult11.rawQuery("SELECT CARD_RANK, CARD_NAME, CARD_IMAGE_FILE_NAME FROM DRAW_RESULT_INFO WHERE CARD_GUBUN = 'DRAW' ORDER BY ID DESC LIMIT 11;", null);

        if (csDrawResult11 != null && csDrawResult11.getCount() != 0) {

            while (csDrawResult11.moveToNext()) {
                arrDrawCardList.add(csDrawResult11.getString(0) + " / " + csDrawResult11.getString(1) + " / " + csDrawResult11.getString(2));
            }

        } else {
            // Callers treat null as "nothing drawn yet" and show card backs.
            arrDrawCardList = null;
        }

        csDrawResult11.close();
        sqlDrawResult11.close();

        return arrDrawCardList;

    } // end of inquiryDrawCardListInfo()

    /* DrawResultDB의 DRAW_RESULT_INFO 테이블에서 카드 드로우 누적수를 조회해서 텍스트뷰에 표시한다.
     */
    public void inquiryDrawCountInfo() {
        View v = getView();
        TextView tvTopLabel = (TextView) v.findViewById(R.id.textView_TopLabel);
        int intDrawCount = 0;
        int intDrawCountTimes = 0;
        int intDrawTotalDiamond = 0;
        int intDrawCountInfo = 0;
        int intTotalDiamondInfo = 0;

        sqlDrawCount = drawResultDbMy.getWritableDatabase();
        // Reads every row. The values from the last row read remain, and the UPDATE in
        // saveDrawResultInfo makes all rows carry the same count.
        Cursor csDrawCount = sqlDrawCount.rawQuery("SELECT DRAW_COUNT, TOTAL_DIAMOND FROM DRAW_RESULT_INFO;", null);

        if (csDrawCount != null && csDrawCount.getCount() != 0) {

            while (csDrawCount.moveToNext()) {
                intDrawCountInfo = Integer.parseInt(csDrawCount.getString(0));
                intTotalDiamondInfo = Integer.parseInt(csDrawCount.getString(1));
            }

            intDrawCount = intDrawCountInfo;
        } else {
            intDrawCount = 0;
        }

        csDrawCount.close();
        sqlDrawCount.close();

        // The next purchase is one more than the stored count. For example, a stored 2 gives
        // purchase 3, 3 * 11 = 33 cards, and 3 * 1200 = 3600 diamonds.
        intDrawCount = intDrawCount + 1;
        intDrawCountTimes = intDrawCount * 11;
        intDrawTotalDiamond = intDrawCount * 1200;

        // The "%,d" format uses the device's default locale for the grouping separator. drawCard
        // reads only the first token, so the separator does not affect the count.
        tvTopLabel.setText(intDrawCount + " 번  " + intDrawCountTimes + " 회  " + String.format("%,d", intDrawTotalDiamond) + " 다이아");

    } // end of inquiryDrawCountInfo()

    /* DrawResultDB 테이블을 Drop 하는 함수 (화면 최초 로딩 시)
     */
    public void dropDrawResultDB() {
        // Builds its own helper and calls onUpgrade directly with versions 1 and 2 on the open
        // database, then closes it. onCreateView then replaces this helper.
        drawResultDbMy = new DrawResultDB(getActivity());

        sqlDrawResult = drawResultDbMy.getWritableDatabase();    //객체 선언
        drawResultDbMy.onUpgrade(sqlDrawResult, 1, 2);    //업그레이드
        sqlDrawResult.close();
    } // end of dropDrawResultDB()

    /* CardDB 테이블을 Drop 하는 함수 (화면 최초 로딩 시)
     */
    public void dropCardDB() {
        // Same steps as dropDrawResultDB, but for CardDB: construct the helper, open it writable,
        // call onUpgrade with 1 and 2, then close.
        cardDbMy = new CardDB(getActivity());

        sqlCard = cardDbMy.getWritableDatabase();    //객체 선언
        cardDbMy.onUpgrade(sqlCard, 1, 2);    //업그레이드
        sqlCard.close();
    } // end of dropCardDB()

    /* 화면 표시 여부가 바뀔 때 호출된다. 화면이 가려지면 호출 스택을 출력한다.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only prints the current call stack, to show what hid the page. It does not change the
        // visibility handling.
        if (!isVisibleToUser) {
            new Exception().printStackTrace();
        }

        // Called after the stack print so that the fragment's own visibility handling still runs
        // for both true and false.
        super.setUserVisibleHint(isVisibleToUser);
    } // end of setUserVisibleHint()

} // end of class
