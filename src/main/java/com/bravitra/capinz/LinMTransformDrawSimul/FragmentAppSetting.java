/*
 * Settings page with an event-code box and a privacy-policy button. When the entered text contains
 * the test-event keyword and the user confirms, setComposeTest empties the draw result table and
 * writes 129 rows of one card, chosen from the code's first two characters. Each row's details are
 * copied from CardDB's CARD_INFO table. Any other text only shows a not-registered toast. Every
 * write opens and closes its own database handle, and cardDbMy and drawResultDbMy must be set in
 * onCreateView before setComposeTest can run.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class FragmentAppSetting  extends Fragment {

    private DrawResultDB drawResultDbMy;
    private SQLiteDatabase sqlDrawResult;

    private CardDB cardDbMy;
    private SQLiteDatabase sqlCard;

    private TextView tvEventCode;
    private EditText etEventCode;
    private Button btEventCode;

    private Button btPrivacyPolicy;
    private String strPrivacyPolicyUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Stores the given text under "msg" in the arguments; nothing in this class reads it back.
     */
    public static FragmentAppSetting newInstance(String text) {
        FragmentAppSetting f = new FragmentAppSetting();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_app_setting, container, false);

        // Both helpers are created here, so the save path relies on onCreateView having run first.
        cardDbMy = new CardDB(getActivity());
        drawResultDbMy = new DrawResultDB(getActivity());

        etEventCode = (EditText) v.findViewById(R.id.editText_EventCode);
        btEventCode = (Button) v.findViewById(R.id.button_EventCode);
        btEventCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declared final so the dialog's listener can still read the code after the text
                // box is cleared below.
                final String strEventCode = etEventCode.getText().toString();
                // The keyword may appear anywhere in the text. Because it alone is five
                // characters, substring(0, 2) never goes out of range. For example, the bare
                // keyword yields "합성", which matches no rank and falls to the default card.
                if (strEventCode.contains("합성테스트")) {
                    AlertDialog.Builder ad = new AlertDialog.Builder(getContext());
                    ad
                        .setTitle("이벤트 확인")       // 제목 설정
                        .setMessage("합성테스트 이벤트를 진행하시겠습니까?")   // 내용 설정
                        .setIcon(android.R.drawable.ic_menu_delete)
                        // 확인 버튼 설정
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // 이벤트 코드의 앞 두 글자가 카드 등급
                                String strComposeTestCardRank = strEventCode.substring(0, 2);
                                setComposeTest(strComposeTestCardRank);
                                Toast.makeText(getContext(), "이벤트 코드가 적용되었습니다.", Toast.LENGTH_SHORT).show();
                            }
                        })
                        // 취소 버튼 설정
                        .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whichButton) {
                            }
                        })
                        .show();
                }
                else {
                    Toast.makeText(getContext(), "미등록된 이벤트 코드입니다.", Toast.LENGTH_SHORT).show();
                }
                // Runs right after the click, before the dialog is answered; the captured
                // strEventCode keeps the entered value.
                etEventCode.setText("");
            }
        });

        btPrivacyPolicy = (Button) v.findViewById(R.id.button_PrivacyPolicy);
        btPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    strPrivacyPolicyUrl = "http://policy.example/3";
                    // ACTION_VIEW hands the address to whichever app handles it; an exception from
                    // startActivity, such as no app being available, is only printed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(strPrivacyPolicyUrl));
                    startActivity(intent);
                }
                catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        return v;
    }

    /**
     * Maps the rank to a single card name, with any unknown rank getting the same card as 일반. It
     * then writes rows with IDs 1 to 129 and a draw count of 0, so every row's TOTAL_DIAMOND is 0.
     */
    public void setComposeTest(String prStrCardRank) {
        // Must come first: the table is rebuilt empty so that IDs 1 to 129 cannot collide with
        // existing primary keys.
        dropDrawResultDB();

        String strCardRank = prStrCardRank;
        String strCardName = "";
        int intDrawCount = 0;
        Boolean blDuplicatedYn = false;
        // This is SQL text, not a value. saveAdditionResultInfo splices it into the INSERT, so
        // SQLite evaluates the local time for each row.
        String strUpdDttm = "DATETIME('NOW','LOCALTIME')";

        if (strCardRank.equals("영웅")) {
            strCardName = "커츠";
        }
        else if (strCardRank.equals("희귀")) {
            strCardName = "진 데스나이트";
        }
        else if (strCardRank.equals("고급")) {
            strCardName = "데스나이트";
        }
        else if (strCardRank.equals("일반")) {
            strCardName = "서큐버스";
        }
        else {
            strCardName = "서큐버스";
        }
        // Trace: i = 0 gives ID 1 with DUPLICATED_YN N, and i = 1 to 128 give IDs 2 to 129 with Y,
        // so only the first row counts as new.
        for (int i=0; i<129; i++) {
            int intId = i + 1;
            if (i == 0) blDuplicatedYn = false;
            else blDuplicatedYn = true;
            saveAdditionResultInfo(intId, strCardName, intDrawCount, blDuplicatedYn, strUpdDttm);
        }
    }

    /**
     * Calls onUpgrade directly to drop and recreate the table, then closes the handle so each
     * later insert opens its own.
     */
    public void dropDrawResultDB() {
        drawResultDbMy = new DrawResultDB(getActivity());
        sqlDrawResult = drawResultDbMy.getWritableDatabase();
        drawResultDbMy.onUpgrade(sqlDrawResult, 1, 2);
        sqlDrawResult.close();
    }

    // 뽑기 결과 DB 저장
    public void saveAdditionResultInfo(int prIntId, String prStrCardName, int prIntDrawCount, Boolean prBlDuplicatedYn, String prStrUpdDttm) {
        int intId = prIntId;
        String strCardGubun = "EVENT";
        String strCardRank = "";
        String strPriority = "";
        String strCardName = prStrCardName;
        String strCardNameEng = "";
        String strCardImageFileName = "";
        int intCardQty = 1;
        int intDrawCount = prIntDrawCount;
        // Each draw costs 1200, so 5 draws give 6000 and setComposeTest's 0 draws give 0.
        int intTotalDiamond = intDrawCount * 1200;
        Boolean blDuplicatedYn = prBlDuplicatedYn;
        String strDuplicatedYn = "";
        String strExistYn = "Y";
        String strUpdDttm = "";
        String strComment = "";

        if (blDuplicatedYn) strDuplicatedYn = "Y";
        else strDuplicatedYn = "N";

        sqlCard = cardDbMy.getWritableDatabase();
        Cursor csCard = sqlCard.rawQuery("SELECT CARD_RANK, PRIORITY, CARD_NAME, CARD_NAME_ENG, CARD_IMAGE_FILE_NAME FROM CARD_INFO WHERE CARD_NAME = ?;", new String[]{strCardName});

        // If several cards share the name, the last row read wins. If none match, rank, priority,
        // English name and image file stay empty strings.
        while(csCard.moveToNext()) {
            strCardRank = csCard.getString(0);
            strPriority = csCard.getString(1);
            strCardName = csCard.getString(2);
            strCardNameEng = csCard.getString(3);
            strCardImageFileName = csCard.getString(4);
            // Only set when a card matches. With no match it stays empty, the statement has
            // nothing between its commas, and execSQL throws, which the catch shows as a toast.
            strUpdDttm = prStrUpdDttm;
            // Stored as the four-letter text "NULL", not as an SQL null.
            strComment = "NULL";
        }
        csCard.close();
        sqlCard.close();

        try {
            // Values follow the table's column order: twelve placeholders for ID through EXIST_YN,
            // the UPDDTTM expression, then one placeholder for COMMENT, so exactly 13 values are
            // bound.
            sqlDrawResult = drawResultDbMy.getWritableDatabase();
            // UPDDTTM은 SQL 식으로 그대로 삽입
            sqlDrawResult.execSQL("INSERT INTO DRAW_RESULT_INFO "
                                + "VALUES(?,?,?,?,?,?,?,?,?,?,?,?,"
                                + strUpdDttm
                                + ",?);",
                                new Object[]{intId, strCardGubun, strCardRank, strPriority, strCardName,
                                        strCardNameEng, strCardImageFileName, intCardQty, intDrawCount,
                                        intTotalDiamond, strDuplicatedYn, strExistYn, strComment});
            sqlDrawResult.close();
        }
        catch (Exception ex) {
            // Any failure, including a duplicate ID, is only shown as a toast; setComposeTest's
            // loop carries on with the next row.
            Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_SHORT).show();
        }
    }

}
