/*
 * Shared base for the app's activities. onCreate inflates the layout from getLayoutResId, runs
 * subclass injection when the activity is a ComponentInjector, injects the base fields through the
 * app component and then binds views with ButterKnife. Fragments are swapped into one container
 * with transactions tagged by the fragment's class name, which lets showFragmentIn find an earlier
 * instance of the same class. The activity listens on the default EventBus only between onResume
 * and onPause. It reacts to connectivity changes by renewing the session and to a blocked-user
 * event by logging out.
 */
package com.brivezo.mobile.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;

import butterknife.ButterKnife;

import com.brivezo.mobile.BrivezoApplication;
import com.brivezo.mobile.R;
import com.brivezo.mobile.api.AuthInterceptor;
import com.brivezo.mobile.controller.AuthPresenter;
import com.brivezo.mobile.controller.CoreDataLoader;
import com.brivezo.mobile.di.ComponentInjector;
import com.brivezo.mobile.helper.DebugLog;
import com.brivezo.mobile.helper.PrefsStore;
import com.brivezo.mobile.helper.SnackbarFactory;
import com.brivezo.mobile.state.FlagPair;
import com.brivezo.mobile.state.Marker;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {
    static {
        // Runs once when the class loads, before any activity instance exists, so every subclass
        // can inflate vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * These protected dependency fields are set by the app component's inject call in onCreate and
     * stay null before it.
     */
    protected AuthPresenter sessionManager;

    protected CoreDataLoader accountManager;

    protected PrefsStore preferences;

    protected AuthInterceptor apiClient;

    protected SnackbarFactory snackbarHelper;

    /**
     * Replace current fragment.
     *
     * @param fragment   Fragment to replace with.
     * @param resourceId Fragment container resource id.
     * @param animate    If true animates the transition.
     */
    protected void replaceFragment(BaseFragment fragment, int resourceId, boolean addToBackStack, boolean animate) {
        replaceFragmentIn(fragment, getSupportFragmentManager(), resourceId, addToBackStack, animate);
    }

    protected void replaceFragmentIn(BaseFragment fragment, FragmentManager manager, int resourceId, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = manager.beginTransaction();

        // With the class name as tag, two fragments of one class share it, and the same string
        // names the back-stack entry.
        String tag = fragment.getClass().getName();
        if (animate) {
            // The arguments are enter, exit, then popEnter and popExit, so a back press plays the
            // reverse slide.
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }

        transaction.replace(resourceId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commit() only schedules the transaction on the main thread, and it throws if called
        // after the activity state has been saved.
        transaction.commit();
    }

    public void replaceMainFragment(BaseFragment fragment, boolean animate) {
        // Always adds to the back stack, so back returns to the previous fragment.
        replaceFragment(fragment, getContainerId(), true, animate);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping here, before anything is inflated, routes every view this activity inflates
        // through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /**
     * Show fragment.
     *
     * @param fragment      This fragment will be shown.
     * @param container     Fragment container resource id.
     * @param addToBackStack If true adds transaction to backstack.
     * @param animate       If true animates the transition.
     */
    public void showFragment(BaseFragment fragment, int container, boolean addToBackStack, boolean animate) {
        showFragmentIn(fragment, getSupportFragmentManager(), container, addToBackStack, animate);
    }

    /**
     * Show fragment in the given manager -- an existing instance with the same tag is reused if there is one.
     *
     * @param fragment        This fragment will be shown.
     * @param container       Fragment container resource id.
     * @param addToBackStack If true adds transaction to backstack.
     * @param animate         If true animates the transition.
     */
    public void showFragmentIn(BaseFragment fragment, FragmentManager manager, int container, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = manager.beginTransaction();

        String tag = fragment.getClass().getName();
        // The cast throws ClassCastException if a fragment that is not a BaseFragment is stored
        // under this tag.
        final BaseFragment oldFragment = (BaseFragment) manager.findFragmentByTag(tag);

        if (animate) {
            transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right);
        }
        // With no earlier instance, the new fragment is added to the container. Otherwise replace
        // puts the existing instance back, and the fragment argument is not used, so state set on
        // it is not shown.
        if (oldFragment == null) {
            transaction.add(container, fragment, tag);
        } else {
            transaction.replace(container, oldFragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    public void showMainFragment(BaseFragment fragment, boolean animate) {
        // Like replaceMainFragment, but it reuses a fragment already tagged with this class.
        showFragment(fragment, getContainerId(), true, animate);
    }

    public BrivezoApplication getApp() {
        return (BrivezoApplication) getApplication();
    }

    /**
     * A subclass overriding this must keep the view named by getContainerId in its layout, or the
     * fragment helpers have no container.
     */
    protected int getLayoutResId() {
        return R.layout.activity_base;
    }

    protected int getContainerId() {
        return R.id.activity_base_container;
    }

    @Override
    public void onBackPressed() {
        // One support back-stack entry means only the first shown fragment is left, so back
        // finishes the activity instead of leaving the container empty. The next branch checks the
        // framework fragment manager, not the support one.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if (getFragmentManager().getBackStackEntryCount() > 1) {
            getFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Subscribe
    public void onConnectivityEvent(FlagPair pair) {
        // Per the log text, getFirst is the mobile-data flag and getSecond the Wi-Fi flag.
        DebugLog.logDebug("ConnectivityEvent - isConnectedWifi: " + pair.getSecond() + " isConnected3G: " + pair.getFirst());
        // When the key was never stored, the default of 1 makes the elapsed time nearly the whole
        // epoch, so both limits below are exceeded.
        long timeStamp = preferences.getLong("accessTokenExpiresOn", 1);
        // Admin access lapses after 28 days; the session is renewed after 4 hours.
        if (System.currentTimeMillis() - timeStamp > 1000L * 60 * 60 * 24 * 28) {
            preferences.putBoolean("isAdminAccess", false);
        }
        // The 28-day limit is 2,419,200,000 ms, above the int maximum of 2,147,483,647, hence the
        // long literal above. The 4-hour limit of 14,400,000 ms fits in int. A re-login needs a
        // connection and more than 4 hours since the stored time.
        if ((pair.getFirst() || pair.getSecond()) && (System.currentTimeMillis() - timeStamp > 1000 * 60 * 60 * 4)) {
            if (sessionManager.isAdminAccess()) {
                sessionManager.loginWithSavedCredentials();
            } else {
                sessionManager.loginWithDefaults();
            }
        }
        // An account data refresh is only attempted on Wi-Fi.
        if (pair.getSecond()) {
            accountManager.refreshIfStale();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first so ButterKnife.bind can find the views. Subclass injection runs
        // before base injection, so base fields are still null while a subclass's inject runs.
        this.setContentView(this.getLayoutResId());
        if (this instanceof ComponentInjector) {
            ((ComponentInjector) this).inject(this.getApp().getAppComponent());
        }
        this.getApp().getAppComponent().inject(this);
        ButterKnife.bind(this);
    }

    @Override
    protected void onPause() {
        // Registering is tied to onResume and unregistering to onPause. EventBus throws if an
        // object registers twice, so the pair must stay balanced.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        EventBus.getDefault().register(this);
        super.onResume();
    }

    @Subscribe
    public void onUserBlockedEvent(Marker marker) {
        // -2: the snackbar stays until dismissed
        snackbarHelper.makeSnackbar(findViewById(android.R.id.content), getString(R.string.user_blocked_message), -2).show();
        // Logout follows the snackbar, which stays on screen until dismissed.
        sessionManager.logout();
    }
}
