/*
 * Pages through a list of image URLs, inflating one slide per position and loading its image with
 * the injected ImageLoader. With zoomEnabled, each slide shows a zoomable PhotoView and nothing
 * more. Without it, a plain ImageView is shown, a tap opens the full-screen viewer at that slide,
 * and the counter TextView tracks the page the pager makes primary. The loader is injected in
 * startUpdate, which the pager calls before it instantiates items.
 */
package com.brivezo.mobile.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.helper.ImageLoader;
import com.brivezo.mobile.ui.FullScreenActivity;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ImageSliderAdapter extends PagerAdapter {
    private final Context context;
    private final LayoutInflater inflater;
    private final List<String> imageUrls;
    private final TextView counter;
    /**
     * Passed to both the image loader and the full-screen viewer along with the images.
     */
    private final AdCategory viewerOptions;
    private final boolean zoomEnabled;

    @Inject
    protected ImageLoader imageLoader;

    public ImageSliderAdapter(Context context, List<String> imageUrls, AdCategory viewerOptions, boolean zoomEnabled, TextView counter) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.zoomEnabled = zoomEnabled;
        this.counter = counter;
        this.viewerOptions = viewerOptions;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);

        // This runs on every update pass, so the binding and the injection repeat each time.
        // imageLoader stays null until the first pass.
        ButterKnife.bind(this, container);
        ((BrivezoApplication) container.getContext().getApplicationContext()).getAppComponent().inject(this);
    }

    private void openFullScreen(int position, View view) {
        // The full-screen viewer gets its own copy of the URL list.
        ArrayList<String> images = new ArrayList<String>(imageUrls);
        FullScreenActivity.startFullScreen(context, images, position, viewerOptions);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.item_image_slider, container, false);

        // The layout holds both image views, and each branch hides the one it does not use.
        if (zoomEnabled) {
            itemView.findViewById(R.id.item_image_slider_image).setVisibility(View.GONE);

            PhotoView imageView = (PhotoView) itemView.findViewById(R.id.item_image_slider_image_zoom);

            imageLoader.displayImage(context, imageUrls.get(position), viewerOptions, imageView);
            container.addView(itemView);
        } else {
            itemView.findViewById(R.id.item_image_slider_image_zoom).setVisibility(View.GONE);

            ImageView imageView = (ImageView) itemView.findViewById(R.id.item_image_slider_image);

            imageLoader.displayImage(context, imageUrls.get(position), viewerOptions, imageView);
            container.addView(itemView);

            // position is final, so the listener opens the viewer at this slide's own index.
            imageView.setOnClickListener((v) -> {
                openFullScreen(position, v);
            });
        }

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the inflated root view returned by instantiateItem, so this cast only
        // succeeds if the layout's root is a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        if (zoomEnabled) return;

        // For example, primary position 2 with 5 URLs shows "3", the localized "of" text, then
        // "5".
        counter.setText(String.format(Locale.getDefault(), "%d %s %d", position + 1, context.getString(R.string.fragment_detail_image_slider_of), getCount()));
    }
}
