/*
 * Shows a replaceable set of fragments as tabs through the state-saving fragment pager.
 * setFragments swaps the whole list and notifies the pager. Because getItemPosition always answers
 * POSITION_NONE, the pager then drops and recreates every page, so the new fragments are shown
 * rather than stale ones.
 */
package com.brivezo.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivezo.mobile.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    public void setFragments(BaseFragment... newFragments) {
        fragments.clear();
        fragments.addAll(Arrays.asList(newFragments));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
