/*
 * Shows house-search provinces as a single-choice list whose rows carry a radio button, the
 * province name and, beneath it, the presenter's formatted municipios for that province. The
 * checked row is one index shared by the adapter and its holders. It starts at the province in the
 * presenter's house criteria, or at 0, and moves when the radio button or the title is tapped,
 * after which every row is redrawn. The row button is shown only when the presenter reports
 * municipios. It sets the index, stores the tapped province in the presenter and navigates to a
 * municipio screen built from the presenter's list for it.
 */
package com.brivezo.mobile.adapter;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivezo.mobile.R;
import com.brivezo.mobile.model.db.core.HouseMunicipio;
import com.brivezo.mobile.model.db.core.HouseProvincia;
import com.brivezo.mobile.ui.search.SearchHousesMunicipioFragment;
import com.brivezo.mobile.ui.search.SearchPresenter;

import java.util.List;

public class SearchHouseProvinciaAdapter extends RecyclerView.Adapter<SearchHouseProvinciaAdapter.SearchHouseProvinceViewHolder> {

    private final List<HouseProvincia> provincias;
    private final SearchPresenter presenter;
    /**
     * Position in provincias of the checked row; getSelectedProvincia indexes with it, so it only
     * returns a province while the list is non-empty.
     */
    private int selectedIndex;

    public SearchHouseProvinciaAdapter(List<HouseProvincia> provincias, SearchPresenter presenter) {
        this.provincias = provincias;
        this.presenter = presenter;
        this.selectedIndex = 0;
        selectProvincia(presenter.getHouseCriteria().getProvincia());
    }

    /**
     * Compared by id, not by object. With no criteria province or no match the index stays 0. With
     * duplicate ids the last match wins: id 4 at positions 1 and 3 leaves 3.
     */
    private void selectProvincia(HouseProvincia provincia) {
        if (provincia == null) return;
        for (int i = 0; i < this.provincias.size(); i++) {
            if(provincia.getId()==this.provincias.get(i).getId())
                this.selectedIndex = i;
        }
    }

    @Override
    public int getItemCount() {
        return provincias.size();
    }

    @Override
    public SearchHouseProvinceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHouseProvinceViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_select, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHouseProvinceViewHolder holder, int position) {
        HouseProvincia element = provincias.get(position);
        // Fetched on each bind, so the subtitle reflects the presenter's data at the time the row
        // is drawn.
        List<HouseMunicipio> municipios = presenter.findHouseMunicipiosByProvinceId(element.getId());
        holder.title.setText(element.getName());
        // Each row is compared to the single shared index, so at most one radio button appears
        // checked.
        holder.radioButton.setChecked(position == selectedIndex);
        holder.button.setVisibility(presenter.hasHouseMunicipios(element) ? View.VISIBLE : View.GONE);
        holder.subTitle.setVisibility(municipios.isEmpty() ? View.GONE : View.VISIBLE);
        holder.subTitle.setText(presenter.formatHouseMunicipios(municipios));
    }

    public HouseProvincia getSelectedProvincia() {
        return provincias.get(selectedIndex);
    }

    public class SearchHouseProvinceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_single_select_radiobutton)
        protected AppCompatRadioButton radioButton;

        @BindView(R.id.item_single_select_button)
        protected View button;

        @BindView(R.id.item_single_select_title)
        protected TextView title;

        @BindView(R.id.item_single_select_subtitle)
        protected TextView subTitle;

        public SearchHouseProvinceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            radioButton.setOnClickListener(this::onItemClick);
            title.setOnClickListener(this::onItemClick);
            button.setOnClickListener(this::onButtonClick);
        }

        private void onItemClick(View view) {
            // Redrawing the whole list also unchecks the row that was checked before.
            selectedIndex = getAdapterPosition();
            notifyDataSetChanged();
        }

        private void onButtonClick(View view) {
            // The index is set without a redraw. The presenter is given the province before the
            // municipio screen is built from that province's list.
            selectedIndex = getAdapterPosition();
            presenter.setHouseProvincia(provincias.get(selectedIndex));
            presenter.navigateTo(SearchHousesMunicipioFragment.newInstance(presenter.loadMunicipiosWithAll(provincias.get(getAdapterPosition()))));
        }
    }
}
