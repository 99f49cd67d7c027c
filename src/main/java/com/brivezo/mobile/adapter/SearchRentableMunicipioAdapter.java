/*
 * A multi-select list of municipios in which position 0 means all. The constructor preselects the
 * positions whose ids appear in the presenter's current criteria, falling back to position 0.
 * Clicking a checkbox or title toggles that position through the view holder and then redraws
 * every row. getSelectedMunicipios maps the chosen positions back to municipios.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivezo.mobile.R;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.ui.search.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchRentableMunicipioAdapter extends RecyclerView.Adapter {
    private final List<RentableMunicipio> municipios;
    /**
     * Holds positions into municipios, not ids, in the order they were added. This list is never
     * empty once construction ends.
     */
    private final List<Integer> selectedPositions = new ArrayList<>();

    public SearchRentableMunicipioAdapter(List<RentableMunicipio> municipios, SearchPresenter presenter) {
        this.municipios = municipios;
        markSelected(presenter.getRentableCriteria().getMunicipios());

        // Nothing in the criteria matched, so "all" at position 0 is selected.
        if (selectedPositions.isEmpty()) {
            selectedPositions.add(0);
        }
    }

    private void markSelected(List<RentableMunicipio> municipios) {
        for (RentableMunicipio municipio : municipios) {
            for (int i = 0; i < this.municipios.size(); ++i) {
                // A criteria entry that matches several rows, or that appears twice in the
                // criteria, adds its position more than once.
                if (municipio.getId() == this.municipios.get(i).getId()) {
                    selectedPositions.add(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return municipios.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SearchRentableMunicipioViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multiple_select, parent, false);
        return new SearchRentableMunicipioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((SearchRentableMunicipioViewHolder) viewHolder, position);
    }

    public void bindViewHolder(SearchRentableMunicipioViewHolder viewHolder, int position) {
        final RentableMunicipio municipio = municipios.get(position);

        viewHolder.title.setText(municipio.getName());
        // Checked state comes only from selectedPositions, so a recycled holder shows the state of
        // its new position.
        viewHolder.checkBox.setChecked(selectedPositions.contains(position));
        viewHolder.button.setVisibility(View.GONE);
        viewHolder.subTitle.setVisibility(View.GONE);
    }

    public List<RentableMunicipio> getSelectedMunicipios() {
        List<RentableMunicipio> selectedMunicipios = new ArrayList<>();
        // The result follows the order of selectedPositions. For example, clicking row 5 and then
        // row 2 returns those two rows in that order.
        for (int position : selectedPositions) {
            selectedMunicipios.add(municipios.get(position));
        }
        return selectedMunicipios;
    }

    public class SearchRentableMunicipioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_multiple_select_checkbox)
        protected AppCompatCheckBox checkBox;
        @BindView(R.id.item_multiple_select_button)
        protected View button;
        @BindView(R.id.item_multiple_select_title)
        protected TextView title;
        @BindView(R.id.item_multiple_select_subtitle)
        protected TextView subTitle;

        public SearchRentableMunicipioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            checkBox.setOnClickListener(this::onItemClicked);
            title.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View v) {
            toggleSelection();
            // A click can change other rows too, for example when selecting a row unchecks
            // position 0, so every row is rebound.
            SearchRentableMunicipioAdapter.this.notifyDataSetChanged();
        }

        // Position 0 stands for "all"; it is exclusive with any other selection
        private void toggleSelection() {
            int position = getAdapterPosition();

            // Tracing from {0}: clicking 3 removes 0 and adds 3, giving {3}. Clicking 3 again
            // removes it, and since the list is then empty, {0} is restored. Clicking 0 from {3,5}
            // clears the list and then adds 0, giving {0}. Clicking 0 when only 0 is selected also
            // ends at {0}.
            if (position == 0) {
                selectedPositions.clear();
            } else {
                selectedPositions.remove(Integer.valueOf(0));
            }

            if (selectedPositions.contains(position)) {
                selectedPositions.remove(Integer.valueOf(position));
                if (selectedPositions.isEmpty()) {
                    selectedPositions.add(0);
                }
            } else {
                selectedPositions.add(position);
            }
        }
    }
}
