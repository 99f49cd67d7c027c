/*
 * A single-select list of provincias whose selection is one position, seeded from the presenter's
 * current province. Tapping the radio button or title only moves the selection. Tapping the row's
 * button also stores the province in the presenter and navigates to a municipio list for it. Each
 * bind asks the presenter about the province's municipios to decide whether the button and
 * subtitle show and what the subtitle says.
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
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.model.db.core.RentableMunicipio;
import com.brivezo.mobile.model.db.core.RentableProvincia;
import com.brivezo.mobile.ui.search.SearchPresenter;
import com.brivezo.mobile.ui.search.SearchRentableMunicipioFragment;

import java.util.List;

public class SearchRentableProvinciaAdapter extends RecyclerView.Adapter {
    private final List<RentableProvincia> provincias;
    private final SearchPresenter presenter;
    /**
     * An index into provincias. It stays 0 when the criteria has no province or its province is
     * not in the list.
     */
    private int selectedPosition;

    public SearchRentableProvinciaAdapter(List<RentableProvincia> provincias, SearchPresenter presenter) {
        this.provincias = provincias;
        this.presenter = presenter;
        selectedPosition = 0;
        updateSelected(presenter.getRentableCriteria().getProvincia());
    }

    private void updateSelected(RentableProvincia rentableProvincia) {
        if (rentableProvincia == null)
            return;

        // There is no break, so if several rows share the id, the last one wins.
        for (int i = 0; i < provincias.size(); i++) {
            if (rentableProvincia.getId() == provincias.get(i).getId()) {
                selectedPosition = i;
            }
        }
    }

    @Override
    public int getItemCount() {
        return provincias.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public SearchRentableProvinceViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_select, parent, false);
        return new SearchRentableProvinceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((SearchRentableProvinceViewHolder) viewHolder, position);
    }

    public void bindViewHolder(SearchRentableProvinceViewHolder viewHolder, int position) {
        final RentableProvincia provincia = provincias.get(position);
        // This is looked up on every bind, so scrolling repeats the presenter queries.
        final List<RentableMunicipio> municipios = presenter
                .findMunicipiosByProvinceSlug(provincia.getSlug());

        viewHolder.title.setText(provincia.getName());
        viewHolder.radioButton.setChecked(position == selectedPosition);

        // The button depends on hasRentableMunicipios, while the subtitle depends separately on
        // the list fetched above.
        viewHolder.button.setVisibility(presenter
                .hasRentableMunicipios(provincia) ? View.VISIBLE : View.GONE);

        viewHolder.subTitle.setVisibility(!municipios.isEmpty() ?
                View.VISIBLE : View.GONE);
        viewHolder.subTitle.setText(presenter.formatRentableMunicipios(municipios));
    }

    public RentableProvincia getSelectedProvincia() {
        // Throws if provincias is empty, since selectedPosition is then 0 with no row behind it.
        return provincias.get(selectedPosition);
    }

    public class SearchRentableProvinceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_single_select_radiobutton)
        protected AppCompatRadioButton radioButton;
        @BindView(R.id.item_single_select_button)
        protected View button;
        @BindView(R.id.item_single_select_title)
        protected TextView title;
        @BindView(R.id.item_single_select_subtitle)
        protected TextView subTitle;

        public SearchRentableProvinceViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            radioButton.setOnClickListener(this::onRadioClicked);
            title.setOnClickListener(this::onRadioClicked);
            button.setOnClickListener(this::onDetailClicked);
        }

        private void onRadioClicked(View view) {
            selectedPosition = getAdapterPosition();
            // Every row is rebound so that the previously checked radio button is cleared.
            notifyDataSetChanged();
        }

        private void onDetailClicked(View view) {
            selectedPosition = getAdapterPosition();
            RentableProvincia selected = provincias.get(selectedPosition);

            // The presenter holds the chosen province before the municipio fragment is created and
            // shown.
            presenter.setRentableProvincia(selected);

            // getAdapterPosition is read again here and gives the same row as the selectedPosition
            // set above.
            List<RentableMunicipio> municipios = presenter.loadRentableMunicipiosWithAll(provincias.get(getAdapterPosition()));

            BaseFragment fragment = SearchRentableMunicipioFragment.newInstance(municipios);
            presenter.navigateTo(fragment);
        }
    }
}
