/*
 * Activity that builds its presenter in onCreate, after base setup and injection. getPresenter
 * returns null until then.
 */
package com.brivezo.mobile.base;

import android.os.Bundle;

import com.brivezo.mobile.BrivezoApplication;

public abstract class PresenterActivity<V extends BaseView, P extends BasePresenter<V>> extends BaseActivity {

    private P presenter;

    protected abstract P createPresenter(BrivezoApplication app);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(getApp());
    }

    public P getPresenter() {
        return presenter;
    }
}
