package com.brivezo.mobile.adapter;

import com.brivezo.mobile.enums.DrawerItem;

/**
 * One drawer entry. Headers that open a child list have an arrow and no DrawerItem; every other
 * entry carries the DrawerItem its tap runs. Compared by identity, as the child map's key.
 */
public class NavBarItem {
    private final String title;
    private final boolean hasArrow;
    private final boolean bold;
    private final int imageRes;
    private final boolean hasDivider;
    private final DrawerItem drawerItem;

    public NavBarItem(String title, boolean hasArrow, boolean bold, int imageRes, boolean hasDivider, DrawerItem drawerItem) {
        this.title = title;
        this.hasArrow = hasArrow;
        this.bold = bold;
        this.imageRes = imageRes;
        this.hasDivider = hasDivider;
        this.drawerItem = drawerItem;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasArrow() {
        return hasArrow;
    }

    public boolean isBold() {
        return bold;
    }

    public int getImageRes() {
        return imageRes;
    }

    public boolean hasDivider() {
        return hasDivider;
    }

    public DrawerItem getDrawerItem() {
        return drawerItem;
    }
}
