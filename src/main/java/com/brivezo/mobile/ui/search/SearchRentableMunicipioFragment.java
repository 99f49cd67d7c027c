/*
 * Lists the municipios of one rentable province and, on confirm, gives the adapter's selection to
 * SearchPresenter to replace that province's municipios before going back. The list travels in the
 * fragment arguments and is read back in onStart.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchRentableMunicipioAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.RentableMunicipio;

import java.util.ArrayList;
import java.util.List;

public class SearchRentableMunicipioFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {

    private List<RentableMunicipio> municipios;
    private SearchRentableMunicipioAdapter adapter;

    private static final String ARG_MUNICIPIOS = "search_municipios";

    @BindView(R.id.fragment_search_selection_recycler)
    protected RecyclerView recyclerView;

    public static SearchRentableMunicipioFragment newInstance(List<RentableMunicipio> municipios) {
        SearchRentableMunicipioFragment fragment = new SearchRentableMunicipioFragment();
        fragment.setMunicipios(municipios);
        Bundle args = new Bundle();
        // Copies into an ArrayList because putSerializable needs a Serializable value, which an
        // arbitrary List need not be.
        args.putSerializable(ARG_MUNICIPIOS, new ArrayList<>(municipios));
        fragment.setArguments(args);

        return fragment;
    }

    public SearchRentableMunicipioFragment() {}

    @Override
    public void onStart() {
        setToolbarTitle();
        // The argument copy replaces whatever setMunicipios stored, so the adapter is always built
        // from the arguments.
        municipios = (List<RentableMunicipio>) getArguments().getSerializable(ARG_MUNICIPIOS);
        setupRecyclerView();

        super.onStart();
    }

    public void setMunicipios(List<RentableMunicipio> municipios) {
        this.municipios = municipios;
    }

    private void setupRecyclerView() {
        adapter = new SearchRentableMunicipioAdapter(municipios, getPresenter());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Replaces only this province's municipios in the criteria; a province with no real municipio
     * after the "all" entry leaves them as they are.
     */
    @OnClick(R.id.fragment_search_confirm_button)
    public void onSaveSearchParameters() {
        // index 0 holds the "all" entry, so the province is read from the first real municipio
        if (municipios.size() > 1) {
            String provinceSlug = municipios.get(1).getProvinceSlug();
            getPresenter().replaceRentableMunicipios(adapter.getSelectedMunicipios(), provinceSlug);
        }
        // Goes back even when nothing was replaced.
        getActivity().onBackPressed();
    }

    /**
     * The cast requires the host to be a SearchActivity; any other activity throws
     * ClassCastException.
     */
    private void setToolbarTitle() {
        ((SearchActivity) getActivity()).getToolbar().setTitle(R.string.municipios);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_search_selection;
    }
}
