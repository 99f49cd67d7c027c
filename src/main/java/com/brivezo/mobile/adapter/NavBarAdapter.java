/*
 * Drives an expandable navigation drawer whose groups come from items and whose children come from
 * childItems, keyed by the group item. Group rows and child rows share the nav_bar_item layout and
 * are filled by bindItemView with title, icon, font, arrow and divider. For the MY_ADS item, the
 * title also shows an ad count. getAdCount recomputes that count from the injected repositories
 * each time the row is bound. Injection happens in the constructor, before the list asks for any
 * view.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.model.db.BaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedBaseDBObject;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedCar;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedHouse;
import com.brivezo.mobile.model.db.unpublished_data.UnpublishedRentable;
import com.brivezo.mobile.repository.CarRepository;
import com.brivezo.mobile.repository.HouseRepository;
import com.brivezo.mobile.repository.RentableRepository;
import com.brivezo.mobile.repository.UnpublishedCarRepository;
import com.brivezo.mobile.repository.UnpublishedHouseRepository;
import com.brivezo.mobile.repository.UnpublishedRentableRepository;

import io.github.inflationx.calligraphy3.CalligraphyUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class NavBarAdapter extends BaseExpandableListAdapter {
    private final List<NavBarItem> items;
    /**
     * Maps a group item to its child rows. A group with no entry has no children.
     */
    private final HashMap<NavBarItem, List<NavBarItem>> childItems;
    private final LayoutInflater inflater;

    @Inject
    protected UnpublishedHouseRepository unpublishedRentables;

    @Inject
    protected UnpublishedCarRepository unpublishedHouses;

    @Inject
    protected UnpublishedRentableRepository unpublishedCars;

    @Inject
    protected HouseRepository publishedHouses;

    @Inject
    protected CarRepository publishedCars;

    @Inject
    protected RentableRepository publishedRentables;

    @Inject
    protected PrefsStore preferences;

    public NavBarAdapter(Context context, List<NavBarItem> items, HashMap<NavBarItem, List<NavBarItem>> childItems, BrivezoApplication application) {
        this.items = items;
        this.childItems = childItems;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Fills the @Inject fields. Every repository call in getAdCount depends on this having
        // run.
        application.getAppComponent().inject(this);
    }

    /**
     * Maps an unpublished wrapper, chosen by its advert type, to the published object it holds, so
     * that object's API id can be compared with published ads.
     */
    private BaseDBObject toPublishedObject(UnpublishedBaseDBObject unpublished) {
        switch (unpublished.getAdvertType()) {
            case HOUSE:
                return ((UnpublishedHouse) unpublished).getHouse();
            case RENTABLE:
                return ((UnpublishedRentable) unpublished).getRentable();
            case CAR:
                return ((UnpublishedCar) unpublished).getCar();
            default:
                return ((UnpublishedHouse) unpublished).getHouse();
        }
    }

    // Counts unpublished ads plus published ones that have no unpublished counterpart
    private int getAdCount() {
        List<UnpublishedBaseDBObject> unpublished = new ArrayList<UnpublishedBaseDBObject>();
        unpublished.addAll(unpublishedRentables.getAll());
        unpublished.addAll(unpublishedHouses.getAll());
        unpublished.addAll(unpublishedCars.getAll());

        // A new list gathered from the three published repositories. The removals below change
        // only this list.
        ArrayList<BaseDBObject> published = new ArrayList<BaseDBObject>();
        published.addAll(publishedHouses.getHousesWithGuid());
        published.addAll(publishedRentables.findAllGuids());
        published.addAll(publishedCars.findAllSorted());

        // Each published ad whose API id matches an unpublished ad is dropped, so the pair counts
        // once. For example, 2 unpublished and 5 published ads, one of which shares an API id with
        // an unpublished ad, give 4 + 2 = 6.
        for (UnpublishedBaseDBObject obj : unpublished) {
            BaseDBObject base = toPublishedObject(obj);

            List<BaseDBObject> result = new ArrayList<BaseDBObject>();

            for (BaseDBObject pub : published) {
                if(pub.getApiId() == base.getApiId()) {
                    result.add(pub);
                }
            }

            // Matches are collected first and removed after the inner loop, because removing from
            // published while iterating it would throw ConcurrentModificationException.
            published.removeAll(result);
        }

        return published.size() + unpublished.size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    public NavBarItem getChildItem(int groupPosition, int childPosition) {
        // Assumes the group has an entry in childItems. getChildrenCount returns 0 for groups
        // without one, so the list does not request their children.
        return childItems.get(items.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            // Inflated without a parent, so the row takes no layout params from the list.
            view = inflater.inflate(R.layout.nav_bar_item, null);
        }

        NavBarItem item = getChildItem(groupPosition, childPosition);
        bindItemView(view, item);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a group with no childItems entry instead of failing on the null lookup.
        return childItems.get(items.get(groupPosition)) == null ? 0 : childItems.get(items.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    public NavBarItem getGroupItem(int groupPosition) {
        return items.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return items.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.nav_bar_item, null);
        }

        NavBarItem item = getGroupItem(groupPosition);
        bindItemView(view, item);

        return view;
    }

    private void bindItemView(View view, NavBarItem item) {
        String title = item.getTitle();
        int imageRes = item.getImageRes();

        AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.nav_bar_item_image);
        image.setImageResource(imageRes);

        TextView textView = (TextView) view.findViewById(R.id.nav_bar_item_title);
        // Only the MY_ADS item gets the count appended, for example "title (6)". Each bind of that
        // row repeats all the repository queries in getAdCount.
        textView.setText(item.getDrawerItem() == DrawerItem.MY_ADS ? String.format("%s (%s)", title, String.valueOf(getAdCount())) : title);

        if (item.isBold()) {
            // The typeface is loaded from assets again on every bind of a bold item.
            CalligraphyUtils.applyFontToTextView(textView, Typeface.createFromAsset(view.getContext().getAssets(), "fonts/Montserrat-SemiBold.ttf"));
        }

        view.findViewById(R.id.nav_bar_item_arrow).setVisibility(item.hasArrow() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.nav_bar_item_divider).setVisibility(item.hasDivider() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are plain positions, so they change whenever items move.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    public List<NavBarItem> getGroups() {
        return items;
    }

    public HashMap<NavBarItem, List<NavBarItem>> getChildMap() {
        return childItems;
    }
}
