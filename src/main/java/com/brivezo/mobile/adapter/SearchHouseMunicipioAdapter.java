/*
 * Shows house municipios as a multi-choice checkbox list in which position 0 is the catch-all
 * entry and each row may list the presenter's barrios for that municipio under its name. The
 * chosen positions sit in one list shared by the adapter and its holders. It is seeded by id from
 * the municipios in the presenter's house criteria and reset to [0] when nothing matches. Checkbox
 * and title taps toggle a position and redraw all rows. The row button is shown only when the
 * presenter reports barrios. It makes sure the tapped row is chosen, passes the current choice to
 * the presenter and opens the barrio screen for that municipio.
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
import com.brivezo.mobile.model.db.core.HouseBarrio;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.ui.search.SearchHousesBarrioFragment;
import com.brivezo.mobile.ui.search.SearchPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseMunicipioAdapter extends RecyclerView.Adapter<SearchHouseMunicipioAdapter.SearchHouseMunicipioViewHolder> {

    private final List<HouseMunicipio> municipios;
    private final SearchPresenter presenter;
    // Position 0 is the catch-all entry; it is selected whenever nothing else is
    private final List<Integer> selectedIndices = new ArrayList<>();

    public SearchHouseMunicipioAdapter(List<HouseMunicipio> municipios, SearchPresenter presenter) {
        this.municipios = municipios;
        this.presenter = presenter;
        addMatchingIndices(presenter.getHouseCriteria().getMunicipios());
        if (selectedIndices.isEmpty()) {
            selectedIndices.add(0);
        }
    }

    /**
     * Every municipio from the criteria is compared by id with every row. Unknown ids add nothing,
     * and an id at two rows adds both positions.
     */
    private void addMatchingIndices(List<HouseMunicipio> selectedMunicipios) {
        for (HouseMunicipio selectedMunicipio : selectedMunicipios) {
            for (int i = 0; i < municipios.size(); i++) {
                if (selectedMunicipio.getId() == municipios.get(i).getId()) {
                    selectedIndices.add(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return municipios.size();
    }

    @Override
    public SearchHouseMunicipioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHouseMunicipioViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multiple_select, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHouseMunicipioViewHolder holder, int position) {
        HouseMunicipio element = municipios.get(position);
        // Looked up on every bind, so the subtitle and its visibility follow the presenter's
        // current barrio data.
        List<HouseBarrio> barrios = presenter.findBarriosByMunicipioId(element.getId());
        holder.title.setText(element.getName());
        holder.checkBox.setChecked(selectedIndices.contains(position));
        // The button's visibility comes from a separate presenter check, not from the barrio list
        // fetched above.
        holder.button.setVisibility(presenter.hasBarrios(element) ? View.VISIBLE : View.GONE);
        holder.subTitle.setVisibility(barrios.isEmpty() ? View.GONE : View.VISIBLE);
        holder.subTitle.setText(presenter.formatBarrioNames(barrios));
    }

    /**
     * Position 0 is not filtered out here, so with only the catch-all chosen this returns a
     * one-element list holding the first municipio.
     */
    public List<HouseMunicipio> getSelectedMunicipios() {
        List<HouseMunicipio> returnList = new ArrayList<>();
        for (Integer selectedIndex : selectedIndices) {
            returnList.add(municipios.get(selectedIndex));
        }
        return returnList;
    }

    public class SearchHouseMunicipioViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_multiple_select_checkbox)
        protected AppCompatCheckBox checkBox;

        @BindView(R.id.item_multiple_select_button)
        protected View button;

        @BindView(R.id.item_multiple_select_title)
        protected TextView title;

        @BindView(R.id.item_multiple_select_subtitle)
        protected TextView subTitle;

        public SearchHouseMunicipioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnClickListener(this::onItemClick);
            title.setOnClickListener(this::onItemClick);
            button.setOnClickListener(this::onButtonClick);
        }

        /**
         * Catch-all and other rows exclude each other, and the list is never left empty. With [0],
         * tapping row 3 gives [3]. With [3], tapping 3 gives [0]. This only changes the list;
         * redrawing is up to the caller.
         */
        private void toggleSelection() {
            int selectedPosition = getAdapterPosition();
            if (selectedPosition == 0) {
                selectedIndices.clear();
            } else {
                selectedIndices.remove(Integer.valueOf(0));
            }
            // The position is read again here, and it is the same value as selectedPosition.
            if (selectedIndices.contains(getAdapterPosition())) {
                selectedIndices.remove(Integer.valueOf(selectedPosition));
                if (selectedIndices.isEmpty()) {
                    selectedIndices.add(0);
                }
            } else {
                selectedIndices.add(selectedPosition);
            }
        }

        private void onItemClick(View view) {
            toggleSelection();
            notifyDataSetChanged();
        }

        private void onButtonClick(View view) {
            // Toggling only when the row is unchecked means the button never unchecks it. With
            // [0], pressing the button on row 2 gives [2] before the selection is passed on.
            if (!selectedIndices.contains(getAdapterPosition())) {
                toggleSelection();
            }
            // The selection is handed to the presenter before the barrio screen is created.
            presenter.replaceHouseMunicipios(getSelectedMunicipios(), municipios.get(1).getIdProvince());
            presenter.navigateTo(SearchHousesBarrioFragment.newInstance(presenter.loadBarriosWithAll(municipios.get(getAdapterPosition()))));
        }
    }
}
