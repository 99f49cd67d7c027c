/*
 * Supplies one DetailPageFragment per stored object to a pager, and setObjects replaces the
 * objects and tells the pager to refresh its count and pages.
 */
package com.brivezo.mobile.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.ui.detail.DetailPageFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailPageAdapter extends FragmentStatePagerAdapter {

    private List<BaseDBObject> objects = new ArrayList<BaseDBObject>();

    public DetailPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        BaseDBObject object = objects.get(position);

        // The fragment receives only the object's advert type and API id, not the object itself.
        return DetailPageFragment.newInstance(object.getAdvertType(), object.getApiId(), false);
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    /**
     * Entries are copied into the adapter's own list, so later changes to objectList do not reach
     * the pages.
     */
    public void setObjects(List<BaseDBObject> objectList) {
        objects.clear();
        objects.addAll(objectList);

        notifyDataSetChanged();
    }

}
