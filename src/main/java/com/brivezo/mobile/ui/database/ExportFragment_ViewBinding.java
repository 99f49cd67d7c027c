/*
 * Butter Knife binding that looks up the export screen's seven views under the given root and
 * assigns them to the fragment's fields. It wires the cancel and export buttons to cancelExport
 * and checkPermissionsAndStartExport through debouncing listeners. It keeps both button views so
 * unbind can detach those listeners. unbind nulls every field and click target, and a second call
 * throws.
 */
package com.brivezo.mobile.ui.database;

import android.support.design.button.MaterialButton;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

// Generated code from Butter Knife. Do not modify!
public class ExportFragment_ViewBinding implements Unbinder {
  private ExportFragment target;

  /**
   * Kept only so unbind can remove the listener set on this button.
   */
  private View cancelClickTarget;

  private View exportClickTarget;

  public ExportFragment_ViewBinding(final ExportFragment target, View source) {
    this.target = target;

    target.housesDescription = Utils.findRequiredViewAsType(source, R.id.fragment_database_export_house_count, "field 'housesDescription'", TextView.class);
    target.carsDescription = Utils.findRequiredViewAsType(source, R.id.fragment_database_export_cars_count, "field 'carsDescription'", TextView.class);
    target.rentablesDescription = Utils.findRequiredViewAsType(source, R.id.fragment_database_export_rentables_count, "field 'rentablesDescription'", TextView.class);
    View view;
    // Each lookup throws if the id is absent from the layout; the description names the field and
    // method for that error, and castView then checks the view type.
    view = Utils.findRequiredView(source, R.id.fragment_database_export_cancel_button, "field 'cancelButton' and method 'cancelExport'");
    target.cancelButton = Utils.castView(view, R.id.fragment_database_export_cancel_button, "field 'cancelButton'", MaterialButton.class);
    cancelClickTarget = view;
    // The debouncing listener ignores clicks that arrive before the previous click has been reset
    // on the main thread, so a fast double tap calls cancelExport once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelExport();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_database_export_button, "field 'exportButton' and method 'checkPermissionsAndStartExport'");
    target.exportButton = Utils.castView(view, R.id.fragment_database_export_button, "field 'exportButton'", MaterialButton.class);
    exportClickTarget = view;
    // Same debouncing here, so a double tap does not run the permission check and export start
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.checkPermissionsAndStartExport();
      }
    });
    // Bound as a plain View with no cast, since the fragment only changes its visibility.
    target.exportProgress = Utils.findRequiredView(source, R.id.fragment_database_export_progress, "field 'exportProgress'");
    target.progressText = Utils.findRequiredViewAsType(source, R.id.fragment_database_export_progress_text, "field 'progressText'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.housesDescription = null;
    target.carsDescription = null;
    target.rentablesDescription = null;
    target.cancelButton = null;
    target.exportButton = null;
    target.exportProgress = null;
    target.progressText = null;

    // Removing the listeners drops the anonymous listeners' references to the fragment along with
    // the stored views.
    cancelClickTarget.setOnClickListener(null);
    cancelClickTarget = null;
    exportClickTarget.setOnClickListener(null);
    exportClickTarget = null;
  }
}
