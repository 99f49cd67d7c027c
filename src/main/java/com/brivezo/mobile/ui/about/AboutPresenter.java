/*
 * Turns About actions into platform intents: one opens a URL in a viewer, the other starts
 * composing an email to the address in resources.
 */
package com.brivezo.mobile.ui.about;

import android.content.Intent;
import android.net.Uri;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.BaseView;

public class AboutPresenter extends BasePresenter<BaseView> {

    protected AboutPresenter(BrivezoApplication application, BaseView view) {
        super(application, view);
    }

    public void sendEmail() {
        String email = getString(R.string.app_info_email);
        // A mailto URI with ACTION_SENDTO lets only email apps handle the intent.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {email});

        // The chooser is shown with an empty title.
        getContext().startActivity(Intent.createChooser(intent, ""));
    }

    public void openLink(String websiteUrl) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(websiteUrl));
        // startActivity throws ActivityNotFoundException if no app can view the URL.
        getContext().startActivity(browserIntent);
    }
}
