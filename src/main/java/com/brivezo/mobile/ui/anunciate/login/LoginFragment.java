/*
 * Login screen for @nunciate. It binds the username, password and terms fields, and turns two text
 * views into tappable links for the office site and the licence agreement. Button clicks go to
 * LoginPresenter, which validates the input and calls back the show-error methods or
 * onLoginSuccess. On success it relaunches AnunciateActivity so the saved-username check can
 * choose the next screen. Error messages are shown either on the field itself or in a snackbar.
 */
package com.brivezo.mobile.ui.anunciate.login;

import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.di.component.AppComponent;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.model.api.ErrorResponse;
import com.brivezo.mobile.ui.anunciate.AnunciateActivity;
import com.brivezo.mobile.ui.locations.LocationsActivity;

public class LoginFragment extends PresenterFragment implements ComponentInjector, LoginView {

    /**
     * Builds the snackbars for server, terms and connectivity errors; it is set through
     * LoginFragmentFields.
     */
    protected SnackbarFactory authService;

    //region input fields
    @BindView(R.id.fragment_anunciate_login_password) protected EditText password;
    @BindView(R.id.fragment_anunciate_login_username) protected EditText username;
    @BindView(R.id.fragment_anunciate_terms_checkbox) protected AppCompatCheckBox termsCheckBox;
    @BindView(R.id.fragment_anunciate_terms) protected TextView anunciateTermsText;
    //endregion

    @BindView(R.id.fragment_anunciate_contact) protected TextView anunciateContactText;

    private void enableLinks(TextView view) {

        if (view.getMovementMethod() instanceof LinkMovementMethod)
            return; // movement method appears to already be set

        // Only views whose links are marked clickable get LinkMovementMethod; without it, taps
        // never reach the ClickableSpans.
        boolean hasLinks = view.getLinksClickable();
        if (hasLinks) view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    //region API
    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_anunciate_login;
    }

    @Override
    public void inject(AppComponent component) {
        component.inject(this);
    }

    @Override
    public void showError(ErrorResponse error) {
        // The message text comes straight from the server's error description.
        authService.makeSnackbar(getView(), error.getErrorDescription(), 0).show();
    }

    @Override
    public LoginPresenter initPresenter() throws NullPointerException {
        // Each fragment builds its own presenter bound to itself as the LoginView.
        return new LoginPresenter(getApp(), this);
    }

    @Override
    public void showUsernameError() {
        // Empty-field errors are shown inline on the EditText, not in a snackbar.
        username.setError(getString(R.string.error_field_must_not_be_empty));
    }

    @Override
    public void showPasswordError() {
        password.setError(getString(R.string.error_field_must_not_be_empty));
    }

    @Override
    public void showTermsError() {
        authService.makeSnackbar(getView(), getString(R.string.error_accept_terms_and_conditions), 0).show();
    }

    @Override
    public void showLoginError() {
        authService.makeSnackbar(getView(), getString(R.string.error_log_in_not_possible_check_internet), 0).show();
    }

    @Override
    public void onLoginSuccess() {
        // Finishing and restarting makes the new activity repeat the saved-username check after
        // login.
        getParentActivity().finish();
        AnunciateActivity.start(getContext());
    }

    @Override
    public void setTitle(String title) {
        ((AnunciateActivity) getParentActivity()).setTitle(title);
    }

    //region listeners
    @OnClick(R.id.fragment_anunciate_contact_us_button)
    public void contactBrivezo() {
        ((LoginPresenter) getPresenter()).openHelp();
    }

    @OnClick(R.id.fragment_anunciate_find_locations_button)
    public void findLocations() {
        // This button works without the presenter and does not need a login.
        LocationsActivity.start(getContext());
    }

    /**
     * Passes the raw text and checkbox state along; all validation happens in
     * LoginPresenter.login.
     */
    @OnClick(R.id.fragment_anunciate_login_button)
    public void validateInputAndLogIn() {
        ((LoginPresenter) getPresenter()).login(username.getText().toString(), password.getText().toString(), termsCheckBox.isChecked());
    }
    //endregion

    //endregion

    private void setupLinks() {
        // The contact link is appended after the view's existing text, while the terms link below
        // replaces its view's text entirely.
        SpannableString contactString = new SpannableString(getString(R.string.fragment_anunciate_contact_read_more));
        ClickableSpan contactClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((LoginPresenter) getPresenter()).openOfficeSite();
            }
        };
        // The span covers the whole string, from index 0 to its length, so every character of it
        // is tappable.
        contactString.setSpan(contactClickableSpan, 0, contactString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        anunciateContactText.append(contactString);

        SpannableString tcString = new SpannableString(getString(R.string.fragment_anunciate_login_terms_conditions));
        ClickableSpan tcClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ((LoginPresenter) getPresenter()).openLicenseAgreement();
            }
        };
        tcString.setSpan(tcClickableSpan, 0, tcString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        anunciateTermsText.setText(tcString);

        // Run after both spans are in place; each call skips a view that already has
        // LinkMovementMethod.
        enableLinks(anunciateContactText);
        enableLinks(anunciateTermsText);
    }

    //region view life cycle
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The login screen shows no options menu, unlike the search fragments, which set up the
        // logout and terms menu.
        setHasOptionsMenu(false);

        setupLinks();

        if ("prod".equals("dev")) {
            username.setText("tester@company.example");
            password.setText("YOUR_PASSWORD");
        }

        ((LoginPresenter) getPresenter()).setDefaultTitle();
    }
    //endregion
}
