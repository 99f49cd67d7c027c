/*
 * Seeds the test server with one car ad with three photos, opens its detail page from the result
 * list, and clicks the gallery's second photo. The intent that click starts is used to build
 * FullScreenActivity, whose pager must hold all three photos and stand at index 1.
 */
package com.brivezo.mobile.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;
import com.brivezo.mobile.ui.detail.DetailPageActivity;
import com.brivezo.mobile.ui.detail.DetailPageFlow;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.Color;

/**
 * A photo of the detail page's gallery opens the ad's photos full screen at that photo.
 */
public class FullScreenActivityTest extends AppTestBase {

    @Test
    public void galleryPhotoOpensFullScreenAtItsIndex() throws Exception {
        DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500),
                Color.RED, Color.GREEN, Color.BLUE);
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);
        ViewPager gallery = detail.findViewById(R.id.fragment_detailpage_gallery_viewpager);
        // Passing false switches the page at once, with no scroll animation to wait for.
        gallery.setCurrentItem(1, false);

        // Pages sit side by side at multiples of the pager's width, so the second page is the
        // child whose left edge equals the width, for example 720 for a width of 720. If no child
        // matches, the click below fails on null.
        View secondPage = null;
        for (int i = 0; i < gallery.getChildCount(); i++) {
            if (gallery.getChildAt(i).getLeft() == gallery.getWidth()) secondPage = gallery.getChildAt(i);
        }
        secondPage.findViewById(R.id.item_image_slider_image).performClick();

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), started.getComponent().getClassName());
        FullScreenActivity fullScreen = Robolectric.buildActivity(FullScreenActivity.class, started).setup().get();
        ViewPager pager = fullScreen.findViewById(R.id.activity_full_screen_viewpager);
        // The three colours seeded above give three pages.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
