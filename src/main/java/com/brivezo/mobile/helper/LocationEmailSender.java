/*
 * Opens a chooser for an email whose receiver address, subject and body come from string
 * resources. ACTION_SENDTO with a mailto URI limits the choices to apps that handle mailto, and
 * the address is also put in EXTRA_EMAIL.
 */
package com.brivezo.mobile.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.brivezo.mobile.R;

public class LocationEmailSender {
    public LocationEmailSender() {
    }

    public void sendFeedbackEmail(Context ctx) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + ctx.getString(R.string.fragment_location_email_receiver)));
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{ctx.getString(R.string.fragment_location_email_receiver)});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, ctx.getString(R.string.fragment_location_email_subject));
        emailIntent.putExtra(Intent.EXTRA_TEXT, "\n\n\n" + ctx.getString(R.string.fragment_location_email_text));
        ctx.startActivity(Intent.createChooser(emailIntent, ""));
    }
}
