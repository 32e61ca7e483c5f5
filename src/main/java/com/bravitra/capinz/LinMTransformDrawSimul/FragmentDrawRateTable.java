/*
 * Page that shows one of three rate-table images, chosen by three buttons. One shared listener
 * marks the pressed button, resets the other two, and loads the matching drawable by name, looking
 * it up at run time in the package recorded in PACKAGE_NAME. Whenever the page becomes visible
 * after its views exist, the 20180228 button is clicked in code, so that table is shown first.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

public class FragmentDrawRateTable extends Fragment {
    /**
     * Static and rewritten on every onCreateView; the name lookups in the click handler depend on
     * it being set.
     */
    static public String PACKAGE_NAME;

    public Button btDrawRateTableVer20180228;
    public Button btDrawRateTableVer20171213;
    public Button btDrawRateTableVer20170823;
    public ImageView ivDrawRateTable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores the text under "msg" in the arguments; nothing in this class reads it.
     */
    public static FragmentDrawRateTable newInstance(String text) {
        FragmentDrawRateTable f = new FragmentDrawRateTable();
        Bundle b = new Bundle();
        b.putString("msg", text);

        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_drw_rate_table, container, false);
        PACKAGE_NAME = v.getContext().getPackageName();

        // The handler uses all four view fields, so it must only run after all of them are
        // assigned below.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Every case does the same three steps: highlight its own button, reset the
                    // other two, and show its own image.
                    switch (view.getId()) {
                        case R.id.button_DrawRateTableVer20170823:
                            btDrawRateTableVer20170823.setBackgroundResource(R.drawable.imgbtn_choice_press);
                            btDrawRateTableVer20180228.setBackgroundResource(R.drawable.imgbtn_choice_default);
                            btDrawRateTableVer20171213.setBackgroundResource(R.drawable.imgbtn_choice_default);

                            String resName1 = "img_draw_rate_table_ver20170823";
                            // getIdentifier returns 0 when no drawable has that name.
                            int resId1 = getResources().getIdentifier(resName1, "drawable", PACKAGE_NAME);
                            ivDrawRateTable.setImageResource(resId1);
                            break;
                        case R.id.button_DrawRateTableVer20171213:
                            btDrawRateTableVer20171213.setBackgroundResource(R.drawable.imgbtn_choice_press);
                            btDrawRateTableVer20180228.setBackgroundResource(R.drawable.imgbtn_choice_default);
                            btDrawRateTableVer20170823.setBackgroundResource(R.drawable.imgbtn_choice_default);

                            String resName2 = "img_draw_rate_table_ver20171213";
                            int resId2 = getResources().getIdentifier(resName2, "drawable", PACKAGE_NAME);
                            ivDrawRateTable.setImageResource(resId2);
                            break;
                        case R.id.button_DrawRateTableVer20180228:
                            btDrawRateTableVer20180228.setBackgroundResource(R.drawable.imgbtn_choice_press);
                            btDrawRateTableVer20171213.setBackgroundResource(R.drawable.imgbtn_choice_default);
                            btDrawRateTableVer20170823.setBackgroundResource(R.drawable.imgbtn_choice_default);

                            String resName3 = "img_draw_rate_table_ver20180228";
                            int resId3 = getResources().getIdentifier(resName3, "drawable", PACKAGE_NAME);
                            ivDrawRateTable.setImageResource(resId3);
                            break;
                    }
                }
                catch (Exception ex) {
                    // Any exception during a click is shown as a long toast rather than
                    // propagated.
                    Toast.makeText(getContext(), ex.toString(), Toast.LENGTH_LONG).show();
                }
            }
        };

        btDrawRateTableVer20180228 = (Button) v.findViewById(R.id.button_DrawRateTableVer20180228);
        btDrawRateTableVer20180228.setOnClickListener(onClickListener);

        btDrawRateTableVer20171213 = (Button) v.findViewById(R.id.button_DrawRateTableVer20171213);
        btDrawRateTableVer20171213.setOnClickListener(onClickListener);

        btDrawRateTableVer20170823 = (Button) v.findViewById(R.id.button_DrawRateTableVer20170823);
        btDrawRateTableVer20170823.setOnClickListener(onClickListener);

        ivDrawRateTable = (ImageView) v.findViewById(R.id.imageView_DrawRateTable);

        // A page marked visible before its view was made is refreshed now.
        if (getUserVisibleHint()) {
            // Runs after all buttons and the image view are found, so the simulated click below
            // finds no null fields.
            setUserVisibleHint(true);
        }

        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Make sure that we are currently visible
        if (isVisibleToUser && btDrawRateTableVer20180228 != null) {
            btDrawRateTableVer20180228.performClick();
        }
        // The hint is recorded after the click, so getUserVisibleHint in onCreateView still sees
        // the value stored by earlier calls.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
