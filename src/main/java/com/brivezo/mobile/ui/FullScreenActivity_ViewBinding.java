/*
 * Binds FullScreenActivity's pager field and quit-button click to views found by id, and undoes
 * both in unbind.
 */
package com.brivezo.mobile.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.BugFixViewPager;

public class FullScreenActivity_ViewBinding implements Unbinder {
    private FullScreenActivity target;

    private View quitButton;

    public FullScreenActivity_ViewBinding(FullScreenActivity target) {
        // Without an explicit root, the activity's decor view is searched, so any view in its
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public FullScreenActivity_ViewBinding(final FullScreenActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is missing or the view is not a BugFixViewPager.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_full_screen_viewpager, "field 'viewPager'", BugFixViewPager.class);
        view = Utils.findRequiredView(source, R.id.activity_full_screen_viewpager_quit_button, "method 'onExitClicked'");
        quitButton = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap cannot call
        // onBackPressed twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onExitClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FullScreenActivity target = this.target;
        // A second unbind throws, because target is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;

        // The listener is removed so the button no longer refers to the activity.
        quitButton.setOnClickListener(null);
        quitButton = null;
    }
}
