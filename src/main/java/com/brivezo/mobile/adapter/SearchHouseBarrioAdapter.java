/*
 * Shows house barrios as a multi-choice checkbox list in which position 0 is the catch-all entry
 * and cannot be checked together with any other row. The chosen positions sit in one list shared
 * by the adapter and its holders. It is seeded by id from the given barrios and falls back to [0]
 * when none match. Tapping a checkbox or a title toggles a position and redraws the list.
 * getSelectedBarrios turns the positions back into barrios. No row shows the side button or the
 * subtitle.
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

import java.util.ArrayList;
import java.util.List;

public class SearchHouseBarrioAdapter extends RecyclerView.Adapter<SearchHouseBarrioAdapter.SearchHouseBarrioViewHolder> {

    private final List<HouseBarrio> barrios;
    // Position 0 is the catch-all entry; it is selected whenever nothing else is
    private final List<Integer> selectedIndices = new ArrayList<>();

    public SearchHouseBarrioAdapter(List<HouseBarrio> barrios, List<HouseBarrio> selectedBarrios) {
        this.barrios = barrios;
        addMatchingIndices(selectedBarrios);
        if (selectedIndices.isEmpty()) {
            selectedIndices.add(0);
        }
    }

    /**
     * Each wanted barrio is checked against every row by id. One that is absent adds nothing, and
     * an id found at two rows adds both positions.
     */
    private void addMatchingIndices(List<HouseBarrio> selectedBarrios) {
        for (HouseBarrio selectedBarrio : selectedBarrios) {
            for (int i = 0; i < barrios.size(); i++) {
                if (selectedBarrio.getId() == barrios.get(i).getId()) {
                    selectedIndices.add(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return barrios.size();
    }

    @Override
    public SearchHouseBarrioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchHouseBarrioViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multiple_select, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchHouseBarrioViewHolder holder, int position) {
        HouseBarrio element = barrios.get(position);
        holder.title.setText(element.getName());
        // The int position is boxed and compared by value against the stored Integers.
        holder.checkBox.setChecked(selectedIndices.contains(position));
        holder.button.setVisibility(View.GONE);
        holder.subTitle.setVisibility(View.GONE);
    }

    public List<HouseBarrio> getSelectedBarrios() {
        List<HouseBarrio> returnList = new ArrayList<>();
        for (Integer selectedIndex : selectedIndices) {
            // Leaving 0 out means the catch-all alone yields an empty list: [0] gives [], while
            // [3, 5] gives the barrios at rows 3 and 5.
            if (selectedIndex != 0) {
                returnList.add(barrios.get(selectedIndex));
            }
        }
        return returnList;
    }

    public class SearchHouseBarrioViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_multiple_select_checkbox)
        protected AppCompatCheckBox checkBox;

        @BindView(R.id.item_multiple_select_button)
        protected View button;

        @BindView(R.id.item_multiple_select_title)
        protected TextView title;

        @BindView(R.id.item_multiple_select_subtitle)
        protected TextView subTitle;

        public SearchHouseBarrioViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            checkBox.setOnClickListener(this::onItemClick);
            title.setOnClickListener(this::onItemClick);
        }

        private void onItemClick(View view) {
            int selectedPosition = getAdapterPosition();
            // Tapping the catch-all drops every other choice, and tapping any other row drops the
            // catch-all. Integer.valueOf makes remove act on the value 0, not on index 0.
            if (selectedPosition == 0) {
                selectedIndices.clear();
            } else {
                selectedIndices.remove(Integer.valueOf(0));
            }
            // With [0], tapping 0 clears the list, finds 0 absent and adds it back, so the
            // catch-all cannot be unchecked. With [4], tapping 4 leaves the list empty, so 0 is
            // restored. With [4], tapping 6 gives [4, 6].
            if (selectedIndices.contains(getAdapterPosition())) {
                selectedIndices.remove(Integer.valueOf(selectedPosition));
                if (selectedIndices.isEmpty()) {
                    selectedIndices.add(0);
                }
            } else {
                selectedIndices.add(selectedPosition);
            }
            // All rows are redrawn because one tap can change two checkboxes, the catch-all and
            // the tapped row.
            notifyDataSetChanged();
        }
    }
}
