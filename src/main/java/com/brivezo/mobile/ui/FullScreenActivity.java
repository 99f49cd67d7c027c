/*
 * Displays a list of image paths in a swipeable pager, opened at a chosen position, with a quit
 * button that behaves like Back.
 */
package com.brivezo.mobile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.ImageSliderAdapter;
import com.brivezo.mobile.base.BaseActivity;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.views.BugFixViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an advert's pictures full screen in a pager. Its extras are written only by startFullScreen, so the
 * key names must stay identical in startFullScreen and onCreate.
 */
public class FullScreenActivity extends BaseActivity {

    private int startIndex;
    private AdCategory adCategory;
    private List<String> imagePaths;
    @BindView(R.id.activity_full_screen_viewpager)
    protected BugFixViewPager viewPager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_full_screen;
    }

    /**
     * The category travels as its toString text and is read back with valueOf. This works only
     * while toString returns the constant name.
     */
    public static void startFullScreen(Context context, ArrayList<String> imagesPaths, int startIndex, AdCategory adCategory) {
        Intent intent = new Intent(context, FullScreenActivity.class);
        intent.putStringArrayListExtra("IMAGE_PATH_IDS", imagesPaths);
        intent.putExtra("START_INDEX", startIndex);
        intent.putExtra("ADVERT_TYPE_NAME_ID", adCategory.toString());
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null if the extra is absent.
        imagePaths = getIntent().getStringArrayListExtra("IMAGE_PATH_IDS");
        // Falls back to index 1 when the extra is missing. For example, with three paths and no
        // index given, the second image is shown first.
        startIndex = getIntent().getIntExtra("START_INDEX", 1);
        // valueOf throws if the extra is missing or names no AdCategory constant.
        adCategory = AdCategory.valueOf(getIntent().getStringExtra("ADVERT_TYPE_NAME_ID"));
        showImages();
    }

    @OnClick(R.id.activity_full_screen_viewpager_quit_button)
    public void onExitClicked() {
        onBackPressed();
    }

    private void showImages() {
        ImageSliderAdapter adapter = new ImageSliderAdapter(this, imagePaths, adCategory, true, null);
        viewPager.setAdapter(adapter);
        // This must follow setAdapter, because the pager has no pages until then.
        viewPager.setCurrentItem(startIndex);
    }
}
