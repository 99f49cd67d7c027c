/*
 * Shows advert details in one of two modes chosen by an intent flag: a single DetailPageFragment
 * in a plain container, or a swipeable ViewPager over a list of database objects. The two static
 * starters write the extras that onCreate reads back, so the keys in both places must stay in
 * sync. The toolbar menu is rebuilt on each updateMenu call from the photo-download and package
 * state. Each of its items forwards clicks to the DetailPageCallbacks passed in with that call.
 */
package com.brivezo.mobile.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.DetailPageAdapter;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.model.db.BaseDBObject;

import java.util.ArrayList;
import java.util.List;

public class DetailPageActivity extends BaseActivity {

    /**
     * Opens single mode. The paged flag is written as false explicitly, and onCreate also treats a
     * missing flag as false.
     */
    public static void startForAdvert(Context context, AdCategory advertType, long databaseID, boolean isUnpublished) {
        Intent intent = new Intent(context, DetailPageActivity.class);
        intent.putExtra("EXTRA_ADVERT_TYPE", advertType);
        intent.putExtra("EXTRA_DATABASE_ID", databaseID);
        intent.putExtra("EXTRA_IS_UNPUBLISHED", isUnpublished);
        intent.putExtra("extra_paged_view", false);
        context.startActivity(intent);
    }

    /**
     * Opens paged mode. onCreate finds selectedItem in objects with indexOf, which compares by
     * equals, so it should match one of the list entries.
     */
    public static void startPagedView(Context context, ArrayList<BaseDBObject> objects, BaseDBObject selectedItem) {
        Intent intent = new Intent(context, DetailPageActivity.class);
        intent.putExtra("extra_item_list", objects);
        intent.putExtra("extra_current_item", selectedItem);
        intent.putExtra("extra_paged_view", true);
        context.startActivity(intent);
    }

    /**
     * These are filled by DetailPageActivity_ViewBinding. onCreate uses them right after
     * super.onCreate, so binding has to be done by then.
     */
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    @BindView(R.id.activity_detailpage_fragment_container)
    protected View container;
    @BindView(R.id.activity_detailpage_viewpager)
    protected ViewPager viewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_detailpage;
    }

    /**
     * Container id handed to BaseActivity. The same view is shown in single mode and hidden in
     * paged mode.
     */
    @Override
    protected int getContainerId() {
        return R.id.activity_detailpage_fragment_container;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Resets a static flag on DetailPageFragment before any fragment for this screen is
        // created.
        DetailPageFragment.setActivityNotified(false);
        // With no extras neither the pager nor the container gets content, but the toolbar is
        // still set up below.
        if (extras != null) {
            // Paged mode hides the single-fragment container and lets DetailPageAdapter supply one
            // page per object.
            if (extras.getBoolean("extra_paged_view", false)) {
                viewPager.setVisibility(View.VISIBLE);
                container.setVisibility(View.GONE);
                List<BaseDBObject> objects = (ArrayList<BaseDBObject>) extras.get("extra_item_list");
                BaseDBObject currentItem = (BaseDBObject) extras.get("extra_current_item");
                DetailPageAdapter adapter = new DetailPageAdapter(getSupportFragmentManager());
                adapter.setObjects(objects);
                viewPager.setAdapter(adapter);
                // Opens on the tapped item: for a list of five where selectedItem equals the third
                // entry, indexOf returns 2 and the pager starts on the third page.
                viewPager.setCurrentItem(objects.indexOf(currentItem));

            } else {
                viewPager.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // Single mode builds the fragment from the three extras written by startForAdvert.
                // If the id or the unpublished extra is absent, getLong and getBoolean fall back
                // to 0 and false.
                replaceMainFragment(DetailPageFragment.newInstance((AdCategory) extras.get("EXTRA_ADVERT_TYPE"),
                        extras.getLong("EXTRA_DATABASE_ID"), extras.getBoolean("EXTRA_IS_UNPUBLISHED")), false);
            }
        }
        // Runs in both modes and also when there are no extras.
        setupToolbar();
    }

    private void setupToolbar() {
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_more_vert));
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * Sell-faster is shown only with the basic package, and each download entry is hidden once its
     * photo set is downloaded.
     */
    public void updateMenu(boolean isLargePhotoDownloaded, boolean isSmallPhotoDownloaded, boolean hasBasicPackage, DetailPageCallbacks callbacks) {
        // Clearing first stops repeated calls from stacking a second copy of the inflated items.
        toolbar.getMenu().clear();
        // we can skip menu inflation
        if (isLargePhotoDownloaded && isSmallPhotoDownloaded && !hasBasicPackage) {
            // In this case every item would end up hidden (both downloads done, no basic package),
            // so leaving the menu empty gives the same result without inflating.
            return ;
        }

        toolbar.inflateMenu(R.menu.menu_detailpage);
        setupDownloadMenu(isLargePhotoDownloaded, isSmallPhotoDownloaded, callbacks);
        setupSellFasterMenu(hasBasicPackage, callbacks);
    }

    private void setupSellFasterMenu(boolean hasBasicPackage, DetailPageCallbacks callbacks) {
        MenuItem sellfasterItem = toolbar.getMenu().findItem(R.id.menu_detailpage_sell_faster);
        sellfasterItem.setVisible(hasBasicPackage);
        // The listener captures the callbacks from this call, and the next updateMenu replaces it.
        sellfasterItem.setOnMenuItemClickListener(item -> onSellFasterClicked(callbacks, item));
    }

    private void setupDownloadMenu(boolean isLargePhotoDownloaded, boolean isSmallPhotoDownloaded, DetailPageCallbacks callbacks) {
        MenuItem downloadSmallItem = toolbar.getMenu().findItem(R.id.menu_detailpage_download_small_photos);
        downloadSmallItem.setVisible(!isSmallPhotoDownloaded);
        MenuItem downloadLargeItem = toolbar.getMenu().findItem(R.id.menu_detailpage_download_large_photos);
        downloadLargeItem.setVisible(!isLargePhotoDownloaded);

        downloadSmallItem.setOnMenuItemClickListener(item -> onDownloadSmallClicked(callbacks, item));
        downloadLargeItem.setOnMenuItemClickListener(item -> onDownloadLargeClicked(callbacks, item));
    }

    /**
     * Returning true marks the menu click as handled. The two download handlers below do the same.
     */
    private static boolean onSellFasterClicked(DetailPageCallbacks callbacks, MenuItem item) {
        callbacks.sellFaster();
        return true;
    }

    private static boolean onDownloadLargeClicked(DetailPageCallbacks callbacks, MenuItem item) {
        callbacks.downloadLargePhotos();
        return true;
    }

    private static boolean onDownloadSmallClicked(DetailPageCallbacks callbacks, MenuItem item) {
        callbacks.downloadSmallPhotos();
        return true;
    }

    /**
     * Toolbar back arrow behaves exactly like the system back button.
     */
    private void onNavigationClicked(View v) {
        onBackPressed();
    }
}
