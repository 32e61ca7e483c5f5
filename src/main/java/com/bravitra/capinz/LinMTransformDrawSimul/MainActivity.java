/*
 * Sets up the app's only screen: a ViewPager whose adapter turns each page position into a
 * fragment and passes it that position's title from PAGE_TITLES. The titles array sets the page
 * count, the offscreen limit and the page titles, so its order must match the cases in getItem.
 */
package com.bravitra.capinz.LinMTransformDrawSimul;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Launcher activity: a ViewPager that shows the six pages, the draw page first.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Index i is the title of page i, so adding or reordering an entry without changing getItem
     * would pair a title with the wrong fragment.
     */
    private static final String[] PAGE_TITLES = {"뽑기", "뽑기 결과", "전체 카드", "합성", "확률표", "설정"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager vpMain = (ViewPager) findViewById(R.id.viewPager_Main);
        // All six pages stay created: FragmentMain empties both tables whenever its view is made,
        // and the other pages refresh from their views when they are shown.
        vpMain.setOffscreenPageLimit(PAGE_TITLES.length - 1);
        vpMain.setAdapter(new MainPagerAdapter(getSupportFragmentManager()));
    }

    /**
     * FragmentPagerAdapter keeps each created fragment in the fragment manager under a tag built
     * from the pager id and the position, which the tests use to find pages.
     */
    private static class MainPagerAdapter extends FragmentPagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return FragmentMain.newInstance(PAGE_TITLES[position]);
                case 1:
                    return FragmentDrawResult.newInstance(PAGE_TITLES[position]);
                case 2:
                    return FragmentTotalCardList.newInstance(PAGE_TITLES[position]);
                case 3:
                    return FragmentCompose.newInstance(PAGE_TITLES[position]);
                case 4:
                    return FragmentDrawRateTable.newInstance(PAGE_TITLES[position]);
                // Only position 5 reaches here, since getCount returns 6; any larger position
                // would also build the setting page.
                default:
                    return FragmentAppSetting.newInstance(PAGE_TITLES[position]);
            }
        }

        @Override
        public int getCount() {
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return PAGE_TITLES[position];
        }
    }
}
