/*
 * Connects the search fragment's fields and listeners to its inflated layout. The constructor
 * finds each required view, assigns the annotated fields, and attaches listeners that forward to
 * the fragment's handler methods. unbind clears the fields and removes those listeners.
 */
package com.brivezo.mobile.ui.anunciate.search;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SearchAnunciateFragment_ViewBinding implements Unbinder {
    private SearchAnunciateFragment target;

    /**
     * Views with listeners attached are kept here so unbind can detach the listeners after the
     * fragment's own fields are cleared.
     */
    private View searchTextView;
    private View searchButtonView;
    private View searchInfoView;
    private View uploadButtonView;

    public SearchAnunciateFragment_ViewBinding(SearchAnunciateFragment target, View source) {
        this.target = target;

        View view;
        // One view serves as both the searchText field and the source of editor actions, so the
        // lookup message names both.
        view = Utils.findRequiredView(source, R.id.fragment_anunciate_search_text, "field 'searchText' and method 'onSearchKeyClick'");
        target.searchText = Utils.castView(view, R.id.fragment_anunciate_search_text, "field 'searchText'", EditText.class);
        searchTextView = view;
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.onSearchKeyClick();
            }
        });
        // promotedList and progressBar are checked against their expected types, while header may
        // be any View.
        target.promotedList = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_search_promoted_list, "field 'promotedList'", RecyclerView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_search_promoted_list_progress, "field 'progressBar'", ProgressBar.class);
        target.header = Utils.findRequiredView(source, R.id.fragment_anunciate_search_promoted_list_headerprogress, "field 'header'");
        view = Utils.findRequiredView(source, R.id.fragment_anunciate_search_button, "method 'onSearchButtonClick'");
        searchButtonView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before it
        // re-enables itself, so a fast double tap runs the search once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchButtonClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_anunciate_search_info, "method 'onInfoClicked'");
        searchInfoView = view;
        // The info button opens the description dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_anunciate_promoted_list_upload_button, "method 'uploadPromotedAnuncios'");
        uploadButtonView = view;
        // The upload button triggers the presenter's retry.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadPromotedAnuncios();
            }
        });
    }

    @Override
    public void unbind() {
        SearchAnunciateFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields are cleared first; then each stored view loses its listener so it no
        // longer calls back into the fragment.
        target.searchText = null;
        target.promotedList = null;
        target.progressBar = null;
        target.header = null;

        ((TextView) searchTextView).setOnEditorActionListener(null);
        searchTextView = null;
        searchButtonView.setOnClickListener(null);
        searchButtonView = null;
        searchInfoView.setOnClickListener(null);
        searchInfoView = null;
        uploadButtonView.setOnClickListener(null);
        uploadButtonView = null;
    }
}
