/*
 * Lists HouseProvincia entries in a RecyclerView and, on confirm, hands the adapter's selected
 * province to the shared SearchPresenter, then goes back. It follows the same pattern as the
 * municipio screen and uses the same layout. Here, though, onStart calls super first, and
 * confirming always saves without a size check.
 */
package com.brivezo.mobile.ui.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.adapter.SearchHouseProvinciaAdapter;
import com.brivezo.mobile.base.PresenterFragment;
import com.brivezo.mobile.model.db.core.HouseProvincia;

import java.util.ArrayList;
import java.util.List;

public class SearchHousesProvinciaFragment extends PresenterFragment<SearchCallbacks, SearchPresenter> {


  @BindView(R.id.fragment_search_selection_recycler)
  protected RecyclerView recyclerView;
  private List<HouseProvincia> provincias;
  private SearchHouseProvinciaAdapter adapter;

  private static final String ARG_PROVINCIAS = "search_provincias";

  /**
   * The list is kept in the arguments, from which onStart reads it back before
   * setupRecyclerView uses it, also when the system recreates the fragment.
   */
  public static SearchHousesProvinciaFragment newInstance(List<HouseProvincia> provincias) {
    SearchHousesProvinciaFragment f = new SearchHousesProvinciaFragment();
    f.setProvincias(provincias);
    Bundle args = new Bundle();
    // Copying into an ArrayList gives a Serializable list whatever List type the caller passed; a
    // null list throws here.
    args.putSerializable(ARG_PROVINCIAS, new ArrayList<>(provincias));
    f.setArguments(args);
    return f;
  }

  /**
   * Casts the host to SearchActivity, so any other host activity throws ClassCastException.
   */
  private void setToolbarTitle() {
    ((SearchActivity) getActivity()).getToolbar().setTitle(R.string.provincia);
  }

  private void setupRecyclerView() {
    // Rebuilt on each onStart from the list in the arguments, so selection state kept in the
    // adapter does not survive a stop and start.
    adapter = new SearchHouseProvinciaAdapter(provincias, getPresenter());
    recyclerView.setAdapter(adapter);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
  }

  @Override
  public void onStart() {
    // super.onStart runs first here, before the list is loaded and the toolbar title is set.
    super.onStart();

    // Overwrites whatever setProvincias stored; the cast is unchecked.
    provincias = (List<HouseProvincia>) getArguments().getSerializable(ARG_PROVINCIAS);
    setupRecyclerView();
    setToolbarTitle();

  }


  public void setProvincias(List<HouseProvincia> provincias) {
    this.provincias = provincias;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_search_selection;
  }

  @OnClick(R.id.fragment_search_confirm_button)
  public void onSaveSearchParameters() {
    // The adapter's selection is passed on without any check here, and the back press then returns
    // to the previous screen.
    getPresenter().setHouseProvincia(adapter.getSelectedProvincia());
    getActivity().onBackPressed();
  }
}
