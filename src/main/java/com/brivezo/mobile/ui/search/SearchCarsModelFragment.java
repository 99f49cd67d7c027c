/*
 * Shows a list of CarModel in a RecyclerView through SearchCarModelAdapter, which also receives
 * the presenter. The confirm button passes the adapter's selected models to the presenter and goes
 * back to the previous screen.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchCarModelAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.CarModel;

import java.util.ArrayList;
import java.util.List;

public class SearchCarsModelFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {

    @BindView(R.id.fragment_search_selection_recycler) protected RecyclerView recyclerView;

    private List<CarModel> models;
    private SearchCarModelAdapter adapter;

    private static final String ARG_MODELS = "search_models";

    /**
     * The models are kept in the fragment's arguments too, so the list is back when the system
     * recreates the fragment.
     */
    public static SearchCarsModelFragment newInstance(List<CarModel> models) {
        SearchCarsModelFragment fragment = new SearchCarsModelFragment();
        fragment.setModels(models);
        Bundle args = new Bundle();
        // Copied into an ArrayList because the Bundle needs a Serializable. models must not be
        // null here.
        args.putSerializable(ARG_MODELS, new ArrayList<>(models));
        fragment.setArguments(args);
        return fragment;
    }

    private void setToolbarTitle() {
        ((SearchActivity)getActivity()).getToolbar().setTitle("Models");
    }

    private void setupRecycler() {
        adapter = new SearchCarModelAdapter(models, getPresenter());
        recyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void onStart() {
        setToolbarTitle();
        // The list is read back from the arguments on every onStart, so the copy in the Bundle is
        // what gets displayed.
        models = (List<CarModel>) getArguments().getSerializable(ARG_MODELS);
        // A new adapter is built on every onStart from that list.
        setupRecycler();
        super.onStart();
    }

    public void setModels(List<CarModel> models) {
        this.models = models;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_selection;
    }

    @OnClick(R.id.fragment_search_confirm_button)
    public void onSaveSearchParameters() {
        // adapter exists only after onStart has run.
        getPresenter().setCarModels(adapter.getSelectedModels());
        getActivity().onBackPressed();
    }
}
