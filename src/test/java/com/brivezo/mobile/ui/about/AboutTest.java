/*
 * Opens HomeActivity, taps the About drawer item and builds AboutActivity from the intent that tap
 * started. The website, about and terms rows must each start ACTION_VIEW at the address held in
 * their string resource. The email row must start a chooser that wraps an ACTION_SENDTO mailto
 * intent addressed to the app's email.
 */
package com.brivezo.mobile.ui.about;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.DrawerItem;
import com.brivezo.mobile.ui.main.DrawerClicks;
import com.brivezo.mobile.ui.main.HomeActivity;

/**
 * About, opened from the drawer: the website, about and terms rows open their addresses, the email
 * row writes to the app's address.
 */
public class AboutTest extends AppTestBase {

    /**
     * Idles the main looper after the click, so queued work runs, then takes the next started
     * intent off Robolectric's queue, so each tap sees only its own intent.
     */
    private static Intent tap(AboutActivity about, int row) {
        about.findViewById(row).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(about).getNextStartedActivity();
    }

    /**
     * row is a view id, and address is the string resource that the opened link must equal.
     */
    private static void assertOpens(AboutActivity about, int row, int address) {
        Intent intent = tap(about, row);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(about.getString(address), intent.getDataString());
    }

    @Test
    public void theLinksOpenTheirAddressesAndTheEmailRowWritesToTheApp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        DrawerClicks.tap(home, DrawerItem.ABOUT);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        assertOpens(about, R.id.fragment_about_website, R.string.app_homepage);
        assertOpens(about, R.id.fragment_about_about, R.string.app_about_link);
        assertOpens(about, R.id.fragment_about_terms, R.string.app_about_terms_link);

        Intent chooser = tap(about, R.id.fragment_about_email);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels inside the chooser under EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String address = about.getString(R.string.app_info_email);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + address, mail.getDataString());
        // The address has to appear both in the mailto data and as the single entry of
        // EXTRA_EMAIL.
        assertArrayEquals(new String[]{address}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
