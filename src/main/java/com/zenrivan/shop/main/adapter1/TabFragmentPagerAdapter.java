/*
 * Serves a caller's fragment list to a ViewPager, one page per entry.
 */
package com.zenrivan.shop.main.adapter1;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a fixed list of fragments, one page per fragment.
 */
public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mList;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter asks for a fragment only when that page's fragment is not already
        // in the manager, so replacing a list entry does not swap a page that was already created.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
