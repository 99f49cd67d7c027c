package com.brivezo.mobile.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.brivezo.mobile.helper.DebugLog;

public abstract class PresenterFragment<V extends BaseView, P extends BasePresenter<V>> extends BaseFragment {
    private PresenterActivity<V, P> activity;
    private P presenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Generic arguments are unchecked. If getActivity() is not a PresenterActivity, only the message
            // is logged and activity stays null, so initPresenter throws.
            activity = (PresenterActivity<V, P>) this.getActivity();
        } catch (ClassCastException exception) {
            DebugLog.logError(exception.getMessage());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shares the activity's presenter instead of creating one per fragment.
        presenter = initPresenter();
    }

    public P initPresenter() throws NullPointerException {
        return activity.getPresenter();
    }

    public P getPresenter() {
        return presenter;
    }
}
