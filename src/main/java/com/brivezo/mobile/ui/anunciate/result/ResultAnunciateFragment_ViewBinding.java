/*
 * Connects the result fragment's three view fields to views in its inflated layout, and unbind
 * clears them again.
 */
package com.brivezo.mobile.ui.anunciate.result;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class ResultAnunciateFragment_ViewBinding implements Unbinder {
    private ResultAnunciateFragment target;

    public ResultAnunciateFragment_ViewBinding(ResultAnunciateFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing one of these ids fails here with the field
        // named in the message, not later with a null view.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_search_results, "field 'recyclerView'", RecyclerView.class);
        target.emptyView = Utils.findRequiredView(source, R.id.fragment_anunciate_search_results_empty, "field 'emptyView'");
        target.progressbar = Utils.findRequiredView(source, R.id.fragment_anunciate_search_results_progress, "field 'progressbar'");
    }

    @Override
    public void unbind() {
        ResultAnunciateFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.progressbar = null;
    }
}
