package com.brivezo.mobile.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.DateUtils;

/** Steps on the search screens shared by the search and result list tests. */
public final class SearchScreens {

    private SearchScreens() {
    }

    /** The search form of one kind, as HomeActivity and the result list open it. */
    public static SearchActivity open(AdCategory category) {
        return start(category).get();
    }

    /** The same form with its controller, for a test that turns the screen. */
    public static ActivityController<SearchActivity> start(AdCategory category) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("searchMode", category);
        ActivityController<SearchActivity> activity = Robolectric.buildActivity(SearchActivity.class, intent).setup();
        layout(activity.get());
        return activity;
    }

    /** Lays the window out, as the first frame does, so lists bind their rows and spinners report. */
    public static void layout(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
    }

    public static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        layout(activity);
    }

    /** Clicks a view of one row of the selection list that shows now. */
    public static void clickRow(Activity activity, int row, int viewId) {
        RecyclerView list = activity.findViewById(R.id.fragment_search_selection_recycler);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(viewId).performClick();
        layout(activity);
    }

    /** Picks a province row and, through its button, the given municipio rows, then confirms both steps. */
    public static void pickPlace(Activity activity, int placeContainerId, int province, int... municipios) {
        click(activity, placeContainerId);
        if (municipios.length == 0) {
            clickRow(activity, province, R.id.item_single_select_title);
        } else {
            clickRow(activity, province, R.id.item_single_select_button);
            for (int municipio : municipios) {
                clickRow(activity, municipio, R.id.item_multiple_select_checkbox);
            }
            click(activity, R.id.fragment_search_confirm_button);
        }
        click(activity, R.id.fragment_search_confirm_button);
    }

    /** A posting date the default date range holds: the given number of days ago. */
    public static String daysAgo(int days) {
        return new DateUtils().formatMillis("yyyy-MM-dd'T'HH:mm:ss'Z'", System.currentTimeMillis() - days * 86400000L);
    }
}
