/*
 * Callbacks that LocationsPresenter makes on its screen: switch the loading state and hand over
 * the list adapter.
 */
package com.brivezo.mobile.ui.locations;

import android.support.v7.widget.RecyclerView;

import com.brivezo.mobile.base.BaseView;

public interface LocationsView extends BaseView {

    void setLoading(boolean isLoading);

    void setAdapter(RecyclerView.Adapter adapter);
}
