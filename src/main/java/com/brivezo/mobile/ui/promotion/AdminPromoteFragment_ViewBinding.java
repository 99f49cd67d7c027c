/*
 * Connects an AdminPromoteFragment to its layout. The constructor looks up the title text and the
 * confirm button by id, stores the text view in the fragment, and routes button clicks through a
 * debouncing listener to onAllOfficesClicked. unbind reverses this and can run only once.
 */
package com.brivezo.mobile.ui.promotion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class AdminPromoteFragment_ViewBinding implements Unbinder {
  private AdminPromoteFragment target;

  private View confirmView;

  public AdminPromoteFragment_ViewBinding(final AdminPromoteFragment target, View source) {
    this.target = target;

    View view;
    target.promoteConfirmText = Utils.findRequiredViewAsType(source, R.id.fragment_promote_admin_title, "field 'promoteConfirmText'", TextView.class);
    // The button is kept in this class rather than in the fragment, so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_promote_admin_confirm, "method 'onAllOfficesClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAllOfficesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AdminPromoteFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promoteConfirmText = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
