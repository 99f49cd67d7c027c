/*
 * Base fragment for @nunciate search screens, built on the shared search layout. Once its view
 * exists, it installs itself as the toolbar menu listener. Logout asks for confirmation in a
 * dialog and then goes through the presenter, which calls back restartActivity. The terms item
 * opens the licence agreement. The title and restart calls are routed to the hosting
 * AnunciateActivity.
 */
package com.brivezo.mobile.ui.anunciate;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.dialog.LogoutDialog;

public abstract class BaseAnunciateSearchFragment<V extends AnunciateView, P extends BaseAnunciatePresenter<V>> extends PresenterFragment<V, P>
    implements Toolbar.OnMenuItemClickListener, AnunciateView {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_anunciate_search;
    }

    //region listeners
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Ids other than the two below fall through, but the method still returns true, so every
        // click is reported as handled.
        switch (item.getItemId()) {
            case R.id.menu_anunciate_logout:
                LogoutDialog dialog = new LogoutDialog();
                // The presenter's logout runs only if the dialog's confirm action fires;
                // dismissing the dialog leaves the session as it is.
                dialog.setConfirmAction(this::onLogoutConfirmed);
                dialog.show(getFragmentManager(), LogoutDialog.class.getName());
                break;
            case R.id.menu_anunciate_terms_and_condition:
                getPresenter().openLicenseAgreement();
                break;
        }
        return true;
    }
    //endregion

    private void onLogoutConfirmed() {
        getPresenter().logout();
    }

    //region API
    @Override
    public void setTitle(String title) {
        ((AnunciateActivity) getParentActivity()).setTitle(title);
    }

    @Override
    public void restartActivity() {
        // A new instance is started before this one finishes, so the old activity does not remain
        // behind it.
        AnunciateActivity.start(getContext());
        getActivity().finish();
    }
    //endregion

    //region view life cycle
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast of the parent activity assumes the host is AnunciateActivity and throws
        // ClassCastException under any other host.
        setHasOptionsMenu(true);
        ((AnunciateActivity) getParentActivity()).setupMenu(this);
    }
    //endregion
}
