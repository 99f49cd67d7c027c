/*
 * Shows car models as checkable rows and keeps the user's multi-selection as a list of adapter
 * positions. The constructor seeds that list from the presenter's car criteria. Each click on a
 * row goes through toggleSelection, then notifyDataSetChanged rebinds every row from the list.
 * getSelectedModels maps the positions back to CarModel objects. Position 0 is exclusive: it is
 * never selected together with another position, and it is selected again whenever the selection
 * would otherwise be empty.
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
import com.brivezo.mobile.model.db.core.CarModel;
import com.brivezo.mobile.ui.search.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchCarModelAdapter extends RecyclerView.Adapter<ViewHolder> {

  /**
   * Holds indexes into models, in selection order. It is never empty once the constructor returns.
   */
  private final List<Integer> selectedPositions = new ArrayList<>();

  private final List<CarModel> models;

  public SearchCarModelAdapter(List<CarModel> models, SearchPresenter presenter) {
    this.models = models;
    // Matching is by id, so the criteria objects need not be the same instances as those in
    // models.
    this.selectMatching(presenter.getCarCriteria().getModels());

    // With no criteria, or none that match, the selection defaults to position 0. With an empty
    // models list, getSelectedModels would then throw IndexOutOfBoundsException.
    if (selectedPositions.isEmpty()) {
      selectedPositions.add(0);
    }
  }

  /**
   * Scans every model for each criterion. Positions are appended in criteria order, and
   * getSelectedModels later returns them in that order.
   */
  private void selectMatching(List<CarModel> models) {
    for (CarModel model : models) {
      for (int i = 0; i < this.models.size(); i++) {
        if (model.getId() == this.models.get(i).getId()) {
          selectedPositions.add(i);
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    return models.size();
  }

  public SearchCarModelViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_multiple_select, parent, false);

    return new SearchCarModelViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
    // The cast holds because onCreateViewHolder only ever creates SearchCarModelViewHolder.
    SearchCarModelViewHolder holder = (SearchCarModelViewHolder) viewHolder;
    bindViewHolder(holder, position);
  }

  public void bindViewHolder(SearchCarModelViewHolder holder, int position) {
    CarModel object = models.get(position);

    holder.title.setText(object.getName());
    // The checkbox mirrors the selection list rather than its own toggled state, so the rebind
    // after a click overwrites whatever the widget did.
    holder.checkBox.setChecked(selectedPositions.contains(position));
    // The shared row layout's button and subtitle are hidden on every bind, since this adapter
    // never fills them.
    holder.button.setVisibility(View.GONE);
    holder.subTitle.setVisibility(View.GONE);
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createItemViewHolder(parent, viewType);
  }

  public class SearchCarModelViewHolder extends ViewHolder {

    @BindView(R.id.item_multiple_select_checkbox) protected AppCompatCheckBox checkBox;

    @BindView(R.id.item_multiple_select_button) protected View button;

    @BindView(R.id.item_multiple_select_title) protected TextView title;

    @BindView(R.id.item_multiple_select_subtitle) protected TextView subTitle;

    public SearchCarModelViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // Tapping either the checkbox or the title runs the same toggle.
      checkBox.setOnClickListener(this::onItemClick);
      title.setOnClickListener(this::onItemClick);
    }

    /**
     * The remove calls box with Integer.valueOf so that List.remove(Object) drops the value, not
     * the element at that index.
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

      // Example: from {0}, clicking 3 removes 0, misses 3 and adds it, giving {3}. Clicking 3
      // again removes it, finds the list empty and restores {0}. Clicking 0 from any state gives
      // {0}, so position 0 can never be deselected.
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
     * A full notifyDataSetChanged is used because one click can change two rows: the clicked one
     * and position 0.
     */
    private void onItemClick(View v) {

      // on item clicked toggle the selection of the item
      toggleSelection();

      // update the UI
      SearchCarModelAdapter.this.notifyDataSetChanged();
    }
  }

  /**
   * Builds a new list on each call, ordered by selection rather than by list position.
   */
  public List<CarModel> getSelectedModels() {
    List<CarModel> selected = new ArrayList<>();
    for (int position : selectedPositions) {
      selected.add(models.get(position));
    }
    return selected;
  }
}
