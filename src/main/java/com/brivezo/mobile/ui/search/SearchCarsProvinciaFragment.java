/*
 * Lists car provincias in a vertical RecyclerView inside SearchActivity. On confirm it stores the
 * single selected provincia in the shared SearchPresenter and then goes back. Like the municipio
 * screen, it takes its list from the arguments set by newInstance, but here onStart calls super
 * first and sets the title last.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchCarProvinciaAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.CarProvincia;

import java.util.ArrayList;
import java.util.List;

public class SearchCarsProvinciaFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {
    @BindView(R.id.fragment_search_selection_recycler) protected RecyclerView recyclerView;

    private List<CarProvincia> provincias;
    private SearchCarProvinciaAdapter adapter;

    private static final String ARG_PROVINCIAS = "search_provincias";

    /**
     * Create instances through this factory, because onStart reads the arguments and fails without
     * them. The ArrayList copy gives putSerializable a Serializable list.
     */
    public static SearchCarsProvinciaFragment newInstance(List<CarProvincia> provincias) {
        SearchCarsProvinciaFragment fragment = new SearchCarsProvinciaFragment();
        fragment.setProvincias(provincias);
        Bundle args = new Bundle();
        args.putSerializable(ARG_PROVINCIAS, new ArrayList<>(provincias));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires SearchActivity as the host; otherwise the cast throws.
     */
    private void updateTitle() {
        ((SearchActivity)getActivity()).getToolbar().setTitle(R.string.provincia);
    }

    private void setupRecycler() {
        adapter = new SearchCarProvinciaAdapter(provincias, getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Replaces the list from setProvincias with the copy held in the arguments.
        provincias = (List<CarProvincia>) getArguments().getSerializable(ARG_PROVINCIAS);
        setupRecycler();
        updateTitle();
    }

    public void setProvincias(List<CarProvincia> provincias) {
        this.provincias = provincias;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_selection;
    }

    @OnClick(R.id.fragment_search_confirm_button)
    public void onSaveSearchParameters() {
        // Unlike the municipio and barrio screens, there is no size check here: whatever
        // getSelectedProvincia returns is passed on.
        getPresenter().setCarProvincia(adapter.getSelectedProvincia());
        getActivity().onBackPressed();
    }
}
