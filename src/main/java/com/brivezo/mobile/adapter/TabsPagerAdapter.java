package com.brivezo.mobile.adapter;

import android.support.v4.app.g;
import android.support.v4.app.l;
import android.support.v4.app.q;

import com.brivezo.mobile.base.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabsPagerAdapter extends q {
    private final List<BaseFragment> fragments = new ArrayList<>();

    public TabsPagerAdapter(l fm) {
        super(fm);
    }

    @Override
    public g a(int position) {
        // Position must be below the number of fragments set, or get throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }

    /**
     * Replaces every page with the given fragments in argument order; calling with no arguments
     * leaves no pages.
     */
    public void setFragments(BaseFragment... newFragments) {
        fragments.clear();
        fragments.addAll(Arrays.asList(newFragments));
        c();
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
