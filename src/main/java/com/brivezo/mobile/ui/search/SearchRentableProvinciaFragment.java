/*
 * Lists rentable provinces for a single choice and, on confirm, stores the adapter's selected
 * province in the criteria through SearchPresenter, then goes back. The list is passed as a
 * serialized copy in the fragment arguments and read back in onStart.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchRentableProvinciaAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.RentableProvincia;

import java.util.ArrayList;
import java.util.List;

public class SearchRentableProvinciaFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {

    private List<RentableProvincia> provincias;
    private SearchRentableProvinciaAdapter adapter;

    private static final String ARG_PROVINCIAS = "search_provincias";

    @BindView(R.id.fragment_search_selection_recycler)
    protected RecyclerView recyclerView;

    public static SearchRentableProvinciaFragment newInstance(List<RentableProvincia> provincias) {
        SearchRentableProvinciaFragment fragment = new SearchRentableProvinciaFragment();
        fragment.setProvincias(provincias);
        Bundle args = new Bundle();
        // The ArrayList copy makes the value Serializable for the Bundle.
        args.putSerializable(ARG_PROVINCIAS, new ArrayList<>(provincias));
        fragment.setArguments(args);
        return fragment;
    }

    public SearchRentableProvinciaFragment() {}

    @Override
    public void onStart() {
        // Here super.onStart() runs before the list is set up, while the municipio screen calls it last.
        super.onStart();

        // Replaces the list set by setProvincias with the argument copy before the adapter is
        // built from it.
        provincias = (List<RentableProvincia>) getArguments().getSerializable(ARG_PROVINCIAS);
        setupRecyclerView();
        setToolbarTitle();
    }

    public void setProvincias(List<RentableProvincia> provincias) {
        this.provincias = provincias;
    }

    private void setupRecyclerView() {
        adapter = new SearchRentableProvinciaAdapter(provincias, getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @OnClick(R.id.fragment_search_confirm_button)
    public void onSaveSearchParameters() {
        // Only the province is stored here; the municipios already in the criteria stay as they
        // are until applyRentableFilter narrows them to this province.
        getPresenter().setRentableProvincia(adapter.getSelectedProvincia());
        getActivity().onBackPressed();
    }

    /**
     * Like the municipio screen, this requires a SearchActivity host.
     */
    private void setToolbarTitle() {
        ((SearchActivity) getActivity()).getToolbar().setTitle(R.string.provincia);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_selection;
    }
}
