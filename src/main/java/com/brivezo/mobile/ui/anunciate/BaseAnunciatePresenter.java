/*
 * Shared presenter base for @nunciate screens. onStart titles the view with the saved username.
 * logout ends the session and then asks the view to restart, and both depend on sessionManager
 * being injected first. The adapter hooks report no items and bind nothing unless a subclass
 * overrides them.
 */
package com.brivezo.mobile.ui.anunciate;

import android.content.Intent;
import android.net.Uri;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.adapter.viewholder.AdvertisementViewHolder;
import com.brivezo.mobile.base.BasePresenter;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.repository.AdvertRepository;

public abstract class BaseAnunciatePresenter<V extends AnunciateView> extends BasePresenter<V> implements ComponentInjector {

    protected AdvertRepository repository;
    protected AuthPresenter sessionManager;

    protected BaseAnunciatePresenter(BrivezoApplication application, V view) {
        super(application, view);
    }

    //region adapter methods
    public int getItemCount(){
        // A list backed by this default stays empty.
        return 0;
    }
    public void bindAdvertisement(AdvertisementViewHolder advertisementViewHolder, int position) {
    }
    //endregion

    //region presenter life cycle
    public void onStart() {
        getView().setTitle(sessionManager.getSavedUsername());
    }

    public void onPause() {
    }

    //endregion

    //region API
    public void openLicenseAgreement() {
        // Opens the licence document with an ACTION_VIEW intent, which needs an app that can
        // handle the link.
        getContext().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://files.company.example/downloads/LicenceAgreement.pdf"))
        );
    }
    //endregion

    public void logout() {
        sessionManager.logout();
        // The session is cleared before the restart so the relaunched activity sees the logged-out
        // state.
        getView().restartActivity();
    }
}
