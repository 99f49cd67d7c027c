/*
 * Attaches the four About buttons to AboutFragment's click handlers and detaches them in unbind.
 * Only click listeners are bound, so the fragment has no fields to fill or clear.
 */
package com.brivezo.mobile.ui.about;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class AboutFragment_ViewBinding implements Unbinder {
    private AboutFragment target;

    private View websiteView;
    private View aboutView;
    private View termsView;
    private View emailView;

    /**
     * Unlike the activity bindings, there is no decor-view constructor, so the caller must pass
     * the fragment's root view.
     */
    public AboutFragment_ViewBinding(final AboutFragment target, View source) {
        this.target = target;

        View view;
        // Every required lookup throws if its id is missing under the source. The same local
        // variable is reused for each button, so each view is first stored in its own field for
        // unbind.
        view = Utils.findRequiredView(source, R.id.fragment_about_website, "method 'onWebsiteClicked'");
        websiteView = view;
        // Debouncing drops quick repeat taps, so one double tap opens a single browser or chooser.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWebsiteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_about_about, "method 'onAboutClicked'");
        aboutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAboutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_about_terms, "method 'onTermsClicked'");
        termsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_about_email, "method 'onEmailClicked'");
        emailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onEmailClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here, before any listener is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Each listener is removed and its view released, so the views stop referring to the
        // fragment.
        websiteView.setOnClickListener(null);
        websiteView = null;
        aboutView.setOnClickListener(null);
        aboutView = null;
        termsView.setOnClickListener(null);
        termsView = null;
        emailView.setOnClickListener(null);
        emailView = null;
    }
}
