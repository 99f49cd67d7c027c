/*
 * Shows a confirmation text for one promotion option. Once the user confirms a payment dialog, it
 * hands that option to the presenter of whichever host activity can take it and then closes the
 * activity. The option arrives through newInstance, survives recreation through the saved instance
 * state, and is read in onViewCreated to choose and fill the text. Clicking confirm opens
 * AdminPaymentDialog, whose confirm action runs confirmPromotion, so nothing is passed on without
 * that second step.
 */
package com.brivezo.mobile.ui.promotion;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivezo.mobile.R;
import com.brivezo.mobile.base.BaseFragment;
import com.brivezo.mobile.dialog.AdminPaymentDialog;
import com.brivezo.mobile.enums.PromotionOption;
import com.brivezo.mobile.ui.publish.car.PublishCarActivity;
import com.brivezo.mobile.ui.publish.car.PublishCarPresenter;
import com.brivezo.mobile.ui.publish.house.PublishHouseActivity;
import com.brivezo.mobile.ui.publish.house.PublishHousePresenter;
import com.brivezo.mobile.ui.publish.rentable.PublishRentableActivity;
import com.brivezo.mobile.ui.publish.rentable.PublishRentablePresenter;

public class AdminPromoteFragment extends BaseFragment {

    @BindView(R.id.fragment_promote_admin_title) protected TextView promoteConfirmText;

    private static final String KEY_PROMOTION_OPTION = "promotion_option";

    /**
     * Set by newInstance when the fragment is first created. After the system recreates the
     * fragment it is null until onCreate restores it from the saved state.
     */
    private PromotionOption promotionOption;

    public static AdminPromoteFragment newInstance(PromotionOption promotionOption) {
        AdminPromoteFragment fragment = new AdminPromoteFragment();
        fragment.setPromotionType(promotionOption);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only when nothing was set directly, so a value given by newInstance is not
        // replaced by older saved state.
        if (promotionOption == null && savedInstanceState != null) {
            promotionOption = (PromotionOption) savedInstanceState.getSerializable(KEY_PROMOTION_OPTION);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(KEY_PROMOTION_OPTION, promotionOption);
    }

    private void confirmPromotion() {

        // Checks the host type in this order and forwards the option to the matching presenter's
        // onSourceSelected. A host of none of the four listed types gets no call.
        if (getActivity() instanceof PromotionActivity) {
            ((PromotionPresenter) ((PromotionActivity) getActivity()).getPresenter()).onSourceSelected(promotionOption);
        } else if (getActivity() instanceof PublishHouseActivity) {
            ((PublishHousePresenter) ((PublishHouseActivity) getActivity()).getPresenter()).onSourceSelected(promotionOption);
        } else if (getActivity() instanceof PublishCarActivity) {
            ((PublishCarPresenter) ((PublishCarActivity) getActivity()).getPresenter()).onSourceSelected(promotionOption);
        } else if (getActivity() instanceof PublishRentableActivity) {
            ((PublishRentablePresenter) ((PublishRentableActivity) getActivity()).getPresenter()).onSourceSelected(promotionOption);
        }

        // Runs after whichever branch matched, or none, so confirming always closes the host
        // activity.
        getActivity().finish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The gallery option fills its string with the price alone, while every other option fills
        // time and then price. Html.fromHtml renders any markup in the resource.
        if (promotionOption == PromotionOption.PHOTO_GALLERY) {
            promoteConfirmText.setText(Html.fromHtml(getString(
                    R.string.fragment_promote_admin_gallery_confirm_text,
                    promotionOption.getPrice())));
        } else {
            promoteConfirmText.setText(Html.fromHtml(getString(
                    R.string.fragment_promote_admin_text,
                    promotionOption.getTime(),
                    promotionOption.getPrice())));
        }
    }

    public void setPromotionType(PromotionOption promotionType) {
        this.promotionOption = promotionType;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_admin_promote;
    }

    /**
     * Bound to the confirm button. The dialog stands between the click and confirmPromotion, so
     * the option only reaches a presenter after the user confirms payment.
     */
    @OnClick(R.id.fragment_promote_admin_confirm) public void onAllOfficesClicked() {
        AdminPaymentDialog adminPaymentDialog = new AdminPaymentDialog();
        adminPaymentDialog.setConfirmAction(this::confirmPromotion);
        adminPaymentDialog.show(getFragmentManager(), AdminPaymentDialog.class.getName());
    }
}
