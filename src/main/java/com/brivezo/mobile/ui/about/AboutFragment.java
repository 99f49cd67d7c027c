/*
 * Presents four About buttons. Three open links taken from string resources and one starts an
 * email, each through the AboutPresenter.
 */
package com.brivezo.mobile.ui.about;

import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.base.BaseView;
import com.brivezo.mobile.base.PresenterFragment;

public class AboutFragment extends PresenterFragment implements BaseView {
    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    @Override
    public BasePresenter initPresenter() throws NullPointerException {
        // The presenter built here is the one the click handlers below cast back from
        // getPresenter.
        return createAboutPresenter();
    }

    public AboutPresenter createAboutPresenter() {
        return new AboutPresenter(getApp(), this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_about;
    }

    @OnClick(R.id.fragment_about_website)
    public void onWebsiteClicked() {
        // The cast holds only while initPresenter keeps returning an AboutPresenter.
        AboutPresenter presenter = (AboutPresenter) getPresenter();
        // Each link handler passes a different string resource URL, and openLink views it.
        presenter.openLink(getString(R.string.app_homepage));
    }

    @OnClick(R.id.fragment_about_about)
    public void onAboutClicked() {
        AboutPresenter presenter = (AboutPresenter) getPresenter();
        presenter.openLink(getString(R.string.app_about_link));
    }

    @OnClick(R.id.fragment_about_terms)
    public void onTermsClicked() {
        AboutPresenter presenter = (AboutPresenter) getPresenter();
        presenter.openLink(getString(R.string.app_about_terms_link));
    }

    @OnClick(R.id.fragment_about_email)
    public void onEmailClicked() {
        AboutPresenter presenter = (AboutPresenter) getPresenter();
        presenter.sendEmail();
    }
}
