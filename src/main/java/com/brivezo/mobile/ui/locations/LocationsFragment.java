/*
 * Shows office locations below a contact teaser. onViewCreated builds the teaser from two
 * clickable spans (phone number and e-mail), asks the presenter to load offices and logs the
 * visit. The presenter replies through LocationsView: setAdapter fills the vertical list and
 * setLoading switches between the progress bar and the list. Phone taps open a contact bottom
 * sheet, and e-mail taps go to the presenter's navigateBack.
 */
package com.brivezo.mobile.ui.locations;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.AnalyticsTracker;
import com.brivezo.mobile.ui.detail.DetailPageContactBottomSheet;

public class LocationsFragment
        extends PresenterFragment
        implements ComponentInjector, LocationsView {

    /**
     * LocationsFragmentInjector fills this field, and onViewCreated reads it, so injection must
     * happen before the view is created.
     */
    protected AnalyticsTracker tracker;

    @BindView(R.id.fragment_location_teaser_text) protected TextView teaserText;
    @BindView(R.id.fragment_location_offices_recycler_view) protected RecyclerView officesRecyclerView;
    @BindView(R.id.fragment_location_loading_bar) protected ProgressBar progressBar;


    /**
     * Wraps the whole sequence in one ClickableSpan that forwards taps to listener.
     * INCLUSIVE_EXCLUSIVE means text inserted at the start joins the span, while text appended at
     * the end does not.
     */
    private SpannableString linkSpan(CharSequence sequence, View.OnClickListener listener) {
        SpannableString link = new SpannableString(sequence);
        link.setSpan(
                new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        listener.onClick(view);
                    }
                },
                0, sequence.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return link;
    }

    private void enableLinks(TextView textView) {
        // A TextView delivers taps to ClickableSpans only when it has LinkMovementMethod. The
        // check keeps a movement method that is already set and skips views whose linksClickable
        // is off.
        if (!(textView.getMovementMethod() instanceof LinkMovementMethod)
                && textView.getLinksClickable()) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    public static LocationsFragment newInstance() {
        return new LocationsFragment();
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_locations;
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        return createPresenter();
    }

    public LocationsPresenter createPresenter() {
        // Passes this fragment as the LocationsView that the presenter calls back on.
        return new LocationsPresenter(getApp(), this);
    }


    private void loadOffices() {
        ((LocationsPresenter) getPresenter()).loadOffices();
    }

    private void setupTeaser() {
        // Phone number
        SpannableString brivezoNumberLink = linkSpan(
                getString(R.string.fragment_location_brivezo_number),
                this::onPhoneClick
        );

        // E-mail
        SpannableString callUsLink = linkSpan(
                getString(R.string.email), this::onEmailClick
        );

        // setText replaces earlier content, so a repeated call rebuilds the teaser instead of
        // duplicating it. The appends that follow give: call-us text, number link, or-write text,
        // e-mail link.
        teaserText.setText(R.string.fragment_location_call_us_at);
        teaserText.append(brivezoNumberLink);
        teaserText.append(getString(R.string.fragment_location_or_write_a));
        teaserText.append(callUsLink);
        // Runs after all spans are appended so the finished text gets clickable links.
        enableLinks(teaserText);
    }

    /**
     * Sends e-mail taps to the presenter's navigateBack, which passes the context to the feedback
     * e-mail sender.
     */
    private void onEmailClick(View view) {
        ((LocationsPresenter) getPresenter()).navigateBack();
    }

    private void showContactSheet(String phoneNumber) {
        // Uses the child fragment manager so the sheet belongs to this fragment. The class name is
        // its tag.
        DetailPageContactBottomSheet bottomSheet = DetailPageContactBottomSheet.newInstance(phoneNumber);
        bottomSheet.show(
                getChildFragmentManager(),
                DetailPageContactBottomSheet.class.getName()
        );
    }

    private void onPhoneClick(View view) {
        // Reads the same string shown in the teaser link, so the number on screen and the number
        // passed to the sheet match.
        String phoneNumber = getString(R.string.fragment_location_brivezo_number);
        showContactSheet(phoneNumber);
    }


    @Override
    public void setLoading(boolean isLoading) {
        // The two views are always opposite: true shows only the progress bar, false shows only
        // the list.
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        officesRecyclerView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        officesRecyclerView.setAdapter(adapter);
        // Sets a new vertical, non-reversed LinearLayoutManager on every call.
        officesRecyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTeaser();
        // The presenter calls setAdapter and setLoading synchronously from here, so the bound
        // views must already exist. That is why this runs after super.onViewCreated.
        loadOffices();
        tracker.logVisit(R.string.Android_Locations);
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }
}
