/*
 * Lists house barrios in a vertical RecyclerView inside SearchActivity. On confirm it replaces the
 * barrios in the presenter's house criteria with the adapter's selection and then goes back. The
 * adapter is seeded with both the argument list and the barrios already in the presenter's
 * criteria, so getPresenter() is used before super.onStart() runs.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchHouseBarrioAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.HouseBarrio;

import java.util.ArrayList;
import java.util.List;

public class SearchHousesBarrioFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {
    @BindView(R.id.fragment_search_selection_recycler) protected RecyclerView recyclerView;

    private List<HouseBarrio> barrios;
    private SearchHouseBarrioAdapter adapter;

    private static final String ARG_BARRIOS = "search_barrios";

    /**
     * Create instances through this factory, because onStart reads these arguments and fails on a
     * fragment without them.
     */
    public static SearchHousesBarrioFragment newInstance(List<HouseBarrio> barrios) {
        SearchHousesBarrioFragment fragment = new SearchHousesBarrioFragment();
        fragment.setBarrios(barrios);
        Bundle args = new Bundle();
        args.putSerializable(ARG_BARRIOS, new ArrayList<>(barrios));
        fragment.setArguments(args);
        return fragment;
    }

    private void updateTitle() {
        ((SearchActivity)getActivity()).getToolbar().setTitle("Barrios");
    }

    private void setupRecycler() {
        // Passes the barrios the criteria already hold alongside the full list.
        adapter = new SearchHouseBarrioAdapter(barrios, getPresenter().getHouseCriteria().getBarrios());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onStart() {
        barrios = (List<HouseBarrio>) getArguments().getSerializable(ARG_BARRIOS);
        setupRecycler();
        updateTitle();
        super.onStart();
    }

    public void setBarrios(List<HouseBarrio> barrios) {
        this.barrios = barrios;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_selection;
    }

    @OnClick(R.id.fragment_search_confirm_button)
    public void onSaveSearchParameters() {
        // With fewer than two barrios nothing is saved. Otherwise the municipio id is taken from
        // index 1, which is the second of, say, five barrios.
        if (barrios.size() > 1) {
            getPresenter().replaceBarrios(adapter.getSelectedBarrios(), barrios.get(1).getIdMunicipio());
        }
        getActivity().onBackPressed();
    }
}
