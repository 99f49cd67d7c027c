/*
 * A page offering the special promotion for a chosen duration. onViewCreated fills the duration
 * spinner with the period labels and updates the price text whenever a position is selected. When
 * the advert's current value equals the api value of one of three options, it locks the spinner
 * and button as already bought and moves the spinner to the matching position. Clicking obtain
 * maps the selected position to a PromotionOption and hands it to the shared
 * OfficeSelectionPresenter.
 */
package com.brivezo.mobile.ui.promotion;

import android.os.Bundle;
import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.views.SpinnerSelectionListener;

public class SpecialPromotionFragment extends BaseFragment {

    @BindView(R.id.fragment_promotion_special_obtain) protected MaterialButton buttonObtain;
    @BindView(R.id.fragment_promotion_special_spinner) protected Spinner spinnerDuration;
    @BindView(R.id.fragment_promotion_special_price) protected TextView price;

    /**
     * Kept in memory only and shared with the gallery page.
     */
    private OfficeSelectionPresenter promotion;

    private int promotionValue;

    public static SpecialPromotionFragment newInstance(
            OfficeSelectionPresenter promotion,
            int promotionValue) {
        SpecialPromotionFragment fragment = new SpecialPromotionFragment();

        fragment.setPromotion(promotion);
        fragment.setPromotionValue(promotionValue);

        return fragment;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Prepare duration spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                getContext(),
                R.layout.view_spinner_white,
                PromotionOption.getPeriodsLabels(getContext()));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDuration.setAdapter(adapter);
        // Positions map to options through forPosition, the same mapping the obtain click uses, so
        // the price shown matches the option requested.
        spinnerDuration.setOnItemSelectedListener(new SpinnerSelectionListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                price.setText(getString(R.string.fragment_promotion_special_price,
                        PromotionOption.forPosition(position).getPrice()));
            }
        });

        // If a promotion was purchased, disable the promotion option and
        // set the duration spinner to the promotion ordered
        if (promotionValue == PromotionOption.FOUR_MONTH.getApiValue() ||
            promotionValue == PromotionOption.EIGHT_MONTH.getApiValue() ||
            promotionValue == PromotionOption.TWELVE_MONTH.getApiValue()) {
            spinnerDuration.setEnabled(false);
            buttonObtain.setEnabled(false);
            buttonObtain.setText(R.string.fragment_promotion_already_bought);
            buttonObtain.setIconResource(R.drawable.ic_check_small);
        } else {
            // Any value outside the three leaves the spinner enabled at its default position and
            // returns before the switch.
            return;
        }

        // Only values that passed the check above get here. 12, 16 and 20 select positions 0, 1
        // and 2, and the selection listener then refreshes the price for that position. A value
        // that passed the check but is not listed leaves the selection unchanged.
        switch (promotionValue) {
            case 12:
                spinnerDuration.setSelection(0);
                break;
            case 16:
                spinnerDuration.setSelection(1);
                break;
            case 20:
                spinnerDuration.setSelection(2);
                break;
            default:
                break;
        }
    }

    public void setPromotion(OfficeSelectionPresenter promotion) {
        this.promotion = promotion;
    }

    public void setPromotionValue(int promotionValue) {
        this.promotionValue = promotionValue;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_promotion_special;
    }

    /**
     * Reads the position at click time, so the option sent is whichever duration is shown; for
     * example, position 1 becomes forPosition(1).
     */
    @OnClick(R.id.fragment_promotion_special_obtain) public void onObtainSpecialPromotion() {
        promotion.onSourceSelected(PromotionOption.forPosition(spinnerDuration.getSelectedItemPosition()));
    }
}
