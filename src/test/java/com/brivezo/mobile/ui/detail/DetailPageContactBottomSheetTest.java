/*
 * Tests of the contact rows on the detail page for a car seeded with a phone, a mobile and an
 * email by DetailPageFlow.car. Each test opens the page from the result list, taps views with
 * DetailPageFlow.click, and reads the next started activity's intent from the shadow. sheet()
 * idles the main Looper, then looks for the contact sheet by its class-name tag in the child
 * fragment manager of every fragment the activity holds, and fails the test if none is found.
 */
package com.brivezo.mobile.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brivezo.mobile.AppTestBase;
import com.brivezo.mobile.R;
import com.brivezo.mobile.enums.AdCategory;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Contact from the detail page: a phone row opens the sheet whose entries dial and text that
 * number; the email row opens a mail chooser.
 */
public class DetailPageContactBottomSheetTest extends AppTestBase {

    @Test
    public void phoneRowsOpenTheSheetThatDialsAndTexts() throws Exception {
        DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500));
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);

        // A tap on the telephone row opens the sheet; a tap on its call entry starts the dial
        // intent.
        DetailPageFlow.click(detail.findViewById(R.id.fragment_detailpage_telephone_container));
        DetailPageFlow.click(sheet(detail).getView().findViewById(R.id.bottom_sheet_number_action_call_container));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The tel URI holds the Telefono value as given, spaces included.
        assertEquals("tel:7 555 1234", dial.getData().toString());

        // The telephone row's sheet is closed before the mobile row opens its own.
        sheet(detail).dismiss();
        DetailPageFlow.click(detail.findViewById(R.id.fragment_detailpage_mobile_container));
        DetailPageFlow.click(sheet(detail).getView().findViewById(R.id.bottom_sheet_number_action_message_container));
        Intent sms = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms", sms.getData().getScheme());
        // The SMS number is the Celular value from DetailPageFlow.car.
        assertEquals("5 555 6789", sms.getData().getSchemeSpecificPart());
    }

    @Test
    public void emailRowOpensAMailChooser() throws Exception {
        DetailPageFlow.seed(server, "carros", DetailPageFlow.car("Lada 2107 en buen estado", 8500));
        DetailPageActivity detail = DetailPageFlow.openFromResultList(AdCategory.CAR, 0);

        DetailPageFlow.click(detail.findViewById(R.id.fragment_detailpage_email_container));

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the mail intent in its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:pedro@mail.example", mail.getData().toString());
        assertEquals(detail.getString(R.string.email_cars_subject_text), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The mail body holds the ad title followed by a newline and an http link.
        assertEquals(true, mail.getStringExtra(Intent.EXTRA_TEXT).contains("Lada 2107 en buen estado\nhttp://"));
    }

    private static DetailPageContactBottomSheet sheet(DetailPageActivity detail) {
        ShadowLooper.idleMainLooper();
        // The sheet is a child of a page fragment, so each fragment's child manager is searched
        // rather than the activity's own.
        for (Fragment page : detail.getSupportFragmentManager().getFragments()) {
            Fragment sheet = page.getChildFragmentManager().findFragmentByTag(DetailPageContactBottomSheet.class.getName());
            if (sheet != null) return (DetailPageContactBottomSheet) sheet;
        }
        // assertNotNull on null always fails with the message; the return after it exists only
        // because the method must return a value.
        assertNotNull("no contact sheet", null);
        return null;
    }
}
