/*
 * Base fragment that inflates the layout from getLayoutRes, binds views with ButterKnife and hands
 * navigation to the hosting BaseActivity. Injection runs in onCreate when the fragment is a
 * ComponentInjector.
 */
package com.brivezo.mobile.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.di.ComponentInjector;

public abstract class BaseFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing the container lets the root's XML layout params be resolved against it.
        // Attaching the view is left to the fragment manager.
        View rootView = inflater.inflate(this.getLayoutRes(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    protected abstract int getLayoutRes();

    public void pushFragment(BaseFragment fragment) {
        // Replaces the activity's main container content, animated and added to the back stack.
        getParentActivity().replaceMainFragment(fragment, true);
    }

    public void pushFragmentTo(BaseFragment fragment, int container) {
        // Unanimated and added to the back stack. It reuses an existing fragment of the same class
        // if the manager has one.
        getParentActivity().showFragment(fragment, container, true, false);
    }

    public void runOnMainThread(Runnable runnable) {
        this.getParentActivity().runOnUiThread(runnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate and needs the host to be a BaseActivity, or the
        // cast throws.
        if (this instanceof ComponentInjector) {
            ((ComponentInjector) this).inject(((BaseActivity) getActivity()).getApp().getAppComponent());
        }
        super.onCreate(savedInstanceState);
    }

    protected BaseActivity getParentActivity() {
        // Throws ClassCastException if getActivity() is not a BaseActivity.
        return (BaseActivity) getActivity();
    }

    public BrivezoApplication getApp() {
        // getActivity() is null while the fragment is detached, so this throws then.
        return (BrivezoApplication) this.getActivity().getApplication();
    }
}
