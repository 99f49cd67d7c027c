/*
 * ButterKnife view binding for SpecialPromotionFragment: the constructor looks up the duration
 * spinner, the price text and the obtain button in the source view, assigns them to the fragment,
 * and wires the button to onObtainSpecialPromotion through a debouncing click listener. unbind
 * undoes this by nulling the fields and detaching the listener, and it can succeed only once.
 */
package com.brivezo.mobile.ui.promotion;

import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class SpecialPromotionFragment_ViewBinding implements Unbinder {
  private SpecialPromotionFragment target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View view2131296567;

  public SpecialPromotionFragment_ViewBinding(final SpecialPromotionFragment target,
      View source) {
    this.target = target;

    View view;
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.fragment_promotion_special_spinner, "field 'spinnerDuration'", Spinner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.fragment_promotion_special_price, "field 'price'", TextView.class);
    // The same view is both a field and a click target, so it is found once here and then cast to
    // MaterialButton.
    view = Utils.findRequiredView(source, R.id.fragment_promotion_special_obtain, "field 'buttonObtain' and method 'onObtainSpecialPromotion'");
    target.buttonObtain = Utils.castView(view, R.id.fragment_promotion_special_obtain, "field 'buttonObtain'", MaterialButton.class);
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onObtainSpecialPromotion();
      }
    });
  }

  @Override
  public void unbind() {
    SpecialPromotionFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinnerDuration = null;
    target.price = null;
    target.buttonObtain = null;

    view2131296567.setOnClickListener(null);
    view2131296567 = null;
  }
}
