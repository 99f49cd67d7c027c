/*
 * Presenter base that holds the application and its view through weak references, so the presenter
 * keeps neither alive. As a result, getApp, getView and getContext can return null once those are
 * collected.
 */
package com.brivezo.mobile.base;

import android.content.Context;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;

import java.lang.ref.WeakReference;

public class BasePresenter<V extends BaseView> {
    private final WeakReference<BrivezoApplication> appRef;
    private WeakReference<V> view;

    protected BasePresenter(BrivezoApplication app, V view) {
        this.view = new WeakReference<>(view);
        this.appRef = new WeakReference<>(app);
        // This runs before subclass field initializers, so a subclass field with its own
        // initializer overwrites whatever inject stored there.
        if (this instanceof ComponentInjector) {
            ((ComponentInjector) this).inject(app.getAppComponent());
        }
    }

    protected String getString(int id) {
        Context context = getContext();
        if (context == null) {
            // Returns an empty string rather than null when no context is available.
            return "";
        }
        return context.getString(id);
    }

    public BrivezoApplication getApp() {
        return appRef.get();
    }

    public V getView() {
        return view.get();
    }

    public Context getContext() {
        // A collected view makes this return null. The null check in getString covers that case.
        V v = getView();
        return v == null ? null : v.getContext();
    }
}
