package com.brivezo.mobile.ui.main;

import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ExpandableListView;

import org.robolectric.shadows.ShadowLooper;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.NavBarAdapter;
import com.brivezo.mobile.enums.DrawerItem;

/**
 * Taps a home drawer entry as a user does: opens the drawer, taps the entry's header and, for an
 * entry inside a group, then the entry itself.
 */
public final class DrawerClicks {

    private DrawerClicks() {
    }

    public static void tap(HomeActivity home, DrawerItem item) {
        ((DrawerLayout) home.findViewById(R.id.activity_home_drawer_layout)).openDrawer(GravityCompat.START, false);
        ExpandableListView list = home.findViewById(R.id.activity_home_expandable_list_view);
        NavBarAdapter adapter = (NavBarAdapter) list.getExpandableListAdapter();
        for (int group = 0; group < adapter.getGroupCount(); group++) {
            if (adapter.getGroupItem(group).getDrawerItem() == item) {
                click(list, ExpandableListView.getPackedPositionForGroup(group));
                return;
            }
            for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                if (adapter.getChildItem(group, child).getDrawerItem() == item) {
                    if (!list.isGroupExpanded(group)) {
                        click(list, ExpandableListView.getPackedPositionForGroup(group));
                    }
                    click(list, ExpandableListView.getPackedPositionForChild(group, child));
                    return;
                }
            }
        }
        throw new AssertionError("No drawer entry " + item);
    }

    /** The row of the drawer list at a packed position, scrolled into view as the list lays it out. */
    public static View row(ExpandableListView list, long packedPosition) {
        ShadowLooper.idleMainLooper();
        int flat = list.getFlatListPosition(packedPosition);
        list.setSelectionFromTop(flat, 0);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(flat - list.getFirstVisiblePosition());
    }

    private static void click(ExpandableListView list, long packedPosition) {
        View row = row(list, packedPosition);
        int flat = list.getFlatListPosition(packedPosition);
        list.performItemClick(row, flat, list.getItemIdAtPosition(flat));
        ShadowLooper.idleMainLooper();
    }
}
