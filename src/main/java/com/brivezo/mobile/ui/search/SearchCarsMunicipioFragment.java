/*
 * Lists car municipios in a vertical RecyclerView inside SearchActivity. On confirm it passes the
 * adapter's selection to the shared SearchPresenter and then goes back. newInstance stores the
 * list in the arguments, and onStart reloads it from there before building the adapter, so the
 * views must already be bound by then.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchCarMunicipioAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.CarMunicipio;

import java.util.ArrayList;
import java.util.List;

public class SearchCarsMunicipioFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {
    @BindView(R.id.fragment_search_selection_recycler) protected RecyclerView recyclerView;

    private List<CarMunicipio> municipios;
    private SearchCarMunicipioAdapter adapter;

    private static final String ARG_MUNICIPIOS = "search_municipios";

    /**
     * Create instances through this factory, because onStart reads the arguments and fails on a
     * fragment created without them. Copying into an ArrayList gives putSerializable a
     * Serializable list.
     */
    public static SearchCarsMunicipioFragment newInstance(List<CarMunicipio> municipios) {
        SearchCarsMunicipioFragment fragment = new SearchCarsMunicipioFragment();
        fragment.setMunicipios(municipios);
        Bundle args = new Bundle();
        args.putSerializable(ARG_MUNICIPIOS, new ArrayList<>(municipios));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast requires SearchActivity as the host; any other activity throws ClassCastException.
     */
    private void updateTitle() {
        ((SearchActivity)getActivity()).getToolbar().setTitle(R.string.municipios);
    }

    private void setupRecycler() {
        adapter = new SearchCarMunicipioAdapter(municipios, getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public void onStart() {
        updateTitle();
        // Overrides whatever setMunicipios stored with the copy held in the arguments.
        municipios = (List<CarMunicipio>) getArguments().getSerializable(ARG_MUNICIPIOS);
        setupRecycler();
        super.onStart();
    }

    public void setMunicipios(List<CarMunicipio> municipios) {
        this.municipios = municipios;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_selection;
    }

    @OnClick(R.id.fragment_search_confirm_button)
    public void onSaveSearchParameters() {
        // The presenter is updated only when the list has at least two entries, and the province
        // id comes from index 1: with three municipios it is the second one's. With fewer entries
        // the button only navigates back.
        if (municipios.size() > 1) {
            getPresenter().replaceCarMunicipios(adapter.getSelectedMunicipios(), municipios.get(1).getIdProvince());
        }
        getActivity().onBackPressed();
    }
}
