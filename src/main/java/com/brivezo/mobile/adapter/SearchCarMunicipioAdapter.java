/*
 * Presents car municipalities as checkable rows and tracks the multi-selection as adapter
 * positions. The constructor preselects positions whose ids match the presenter's car criteria. A
 * tap on a row runs toggleSelection and then rebinds all rows, and getSelectedMunicipios turns the
 * positions back into CarMunicipio objects. Position 0 never shares the selection with other
 * positions, and it returns whenever the selection would become empty.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ViewHolder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivezo.mobile.R;
import com.brivezo.mobile.model.db.core.CarMunicipio;
import com.brivezo.mobile.ui.search.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchCarMunicipioAdapter extends RecyclerView.Adapter<ViewHolder> {

  /**
   * Holds indexes into municipios, kept in the order they were selected. The list is non-empty
   * from construction onward.
   */
  private final List<Integer> selectedPositions = new ArrayList<>();

  private final List<CarMunicipio> municipios;

  public SearchCarMunicipioAdapter(List<CarMunicipio> municipios, SearchPresenter presenter) {
    this.municipios = municipios;
    // Compares ids only, so criteria entries may be different objects from the listed ones.
    this.selectMatching(presenter.getCarCriteria().getMunicipios());

    // The fallback selects the first row when nothing matched. If municipios is empty,
    // getSelectedMunicipios would then throw IndexOutOfBoundsException.
    if (selectedPositions.isEmpty()) {
      selectedPositions.add(0);
    }
  }

  /**
   * Positions are appended per criterion in the criteria list's order, which is the order
   * getSelectedMunicipios returns them in.
   */
  private void selectMatching(List<CarMunicipio> models) {
    for (CarMunicipio model : models) {
      for (int i = 0; i < municipios.size(); i++) {
        if (model.getId() == municipios.get(i).getId()) {
          selectedPositions.add(i);
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    return municipios.size();
  }

  public SearchCarMunicipioViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_multiple_select, parent, false);

    return new SearchCarMunicipioViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    // The cast is sound since createItemViewHolder is the only source of holders here.
    SearchCarMunicipioViewHolder holder = (SearchCarMunicipioViewHolder) viewHolder;
    bindViewHolder(holder, position);
  }

  public void bindViewHolder(SearchCarMunicipioViewHolder holder, int position) {
    CarMunicipio object = municipios.get(position);

    holder.title.setText(object.getName());
    // The checked state always comes from selectedPositions, so a checkbox's own toggle on tap is
    // corrected by the rebind that follows.
    holder.checkBox.setChecked(selectedPositions.contains(position));
    // This adapter uses only the checkbox and title of the shared row, so the other two views are
    // hidden on every bind.
    holder.button.setVisibility(View.GONE);
    holder.subTitle.setVisibility(View.GONE);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public class SearchCarMunicipioViewHolder extends ViewHolder {

    @BindView(R.id.item_multiple_select_checkbox) protected AppCompatCheckBox checkBox;

    @BindView(R.id.item_multiple_select_button) protected View button;

    @BindView(R.id.item_multiple_select_title) protected TextView title;

    @BindView(R.id.item_multiple_select_subtitle) protected TextView subTitle;

    public SearchCarMunicipioViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // The checkbox and the title share one click handler.
      checkBox.setOnClickListener(this::onItemClick);
      title.setOnClickListener(this::onItemClick);
    }

    /**
     * Integer.valueOf makes the remove calls remove by value; List.remove(int) would treat the
     * number as an index.
     */
    private void toggleSelection() {

      int position = this.getAdapterPosition();

      // selecting the first item unselects all others
      if (position == 0) {
        selectedPositions.clear();
      } else {
        // unselect the first item
        selectedPositions.remove(Integer.valueOf(0));
      }

      // Example: with {2, 5}, clicking 0 clears the list and then adds 0, giving {0}. Clicking 4
      // from {0} drops 0 and adds 4, giving {4}. Clicking 4 again removes it, and the empty list
      // falls back to {0}.
      if (selectedPositions.contains(position)) {

        // unselect the item from selection
        selectedPositions.remove(Integer.valueOf(position));

        // if no items are selected, then select the first item as default
        if (selectedPositions.isEmpty()) {
          selectedPositions.add(0);
        }
      } else {
        selectedPositions.add(position);
      }
    }

    /**
     * Every row is rebound because a toggle can also change row 0's checkbox, not just the tapped
     * row.
     */
    private void onItemClick(View v) {

      // on item clicked toggle the selection of the item
      toggleSelection();

      // update the UI
      SearchCarMunicipioAdapter.this.notifyDataSetChanged();
    }
  }

  /**
   * Returns a fresh list in selection order, which is not necessarily the display order.
   */
  public List<CarMunicipio> getSelectedMunicipios() {
    List<CarMunicipio> selected = new ArrayList<>();
    for (int position : selectedPositions) {
      selected.add(municipios.get(position));
    }
    return selected;
  }
}
