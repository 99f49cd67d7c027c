/*
 * Lists HouseMunicipio entries in a RecyclerView for selection and, on confirm, passes the chosen
 * ones to the shared SearchPresenter before returning to the previous screen. newInstance stores
 * the list in the fragment arguments. onStart reads it back from there, builds the adapter around
 * the presenter and sets the host activity's toolbar title.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchHouseMunicipioAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.HouseMunicipio;

import java.util.ArrayList;
import java.util.List;

public class SearchHousesMunicipioFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {


  @BindView(R.id.fragment_search_selection_recycler)
  protected RecyclerView recyclerView;
  private List<HouseMunicipio> municipios;
  private SearchHouseMunicipioAdapter adapter;

  private static final String ARG_MUNICIPIOS = "search_municipios";

  /**
   * The list is kept in the arguments, from which onStart reads it back before
   * setupRecyclerView uses it, also when the system recreates the fragment.
   */
  public static SearchHousesMunicipioFragment newInstance(List<HouseMunicipio> municipios) {
    SearchHousesMunicipioFragment f = new SearchHousesMunicipioFragment();
    f.setMunicipios(municipios);
    Bundle args = new Bundle();
    // Copying into an ArrayList gives a Serializable list whatever List type the caller passed; a
    // null list throws here.
    args.putSerializable(ARG_MUNICIPIOS, new ArrayList<>(municipios));
    f.setArguments(args);
    return f;
  }

  /**
   * Casts the host to SearchActivity, so any other host activity throws ClassCastException.
   */
  private void setToolbarTitle() {
    ((SearchActivity) getActivity()).getToolbar().setTitle(R.string.municipios);
  }

  private void setupRecyclerView() {
    // A new adapter is built on every onStart, so selections held only in the adapter are not kept
    // across a stop and start.
    adapter = new SearchHouseMunicipioAdapter(municipios, getPresenter());
    recyclerView.setAdapter(adapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
  }

  @Override
  public void onStart() {
    setToolbarTitle();
    // Replaces any list given through setMunicipios with the copy from the arguments; the cast is
    // unchecked.
    municipios = (List<HouseMunicipio>) getArguments().getSerializable(ARG_MUNICIPIOS);
    setupRecyclerView();
    // super.onStart runs last here, after the views are filled.
    super.onStart();
  }


  public void setMunicipios(List<HouseMunicipio> municipios) {
    this.municipios = municipios;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_search_selection;
  }

  @OnClick(R.id.fragment_search_confirm_button)
  public void onSaveSearchParameters() {
    // Replacement only happens with at least two entries, and the province id comes from the entry
    // at index 1; e.g. with three municipios it is the second one's id. With zero or one entries
    // nothing is saved, but the screen still closes.
    if (municipios.size() > 1) {
      getPresenter().replaceHouseMunicipios(adapter.getSelectedMunicipios(), municipios.get(1).getIdProvince());
    }
    getActivity().onBackPressed();
  }
}
