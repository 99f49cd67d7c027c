/*
 * Binds the activity's six view fields. The constructor looks up each one by id in the source view
 * (the decor view by default) and assigns it directly to the protected field, and unbind clears
 * them again. The injected helpers are left alone.
 */
package com.brivezo.mobile.ui.publish.car;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.PublishProgressView;

public class PublishCarActivity_ViewBinding implements Unbinder {
  private PublishCarActivity target;

  public PublishCarActivity_ViewBinding(PublishCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishCarActivity_ViewBinding(PublishCarActivity target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType fail if an id is absent or has another type, so
    // the layout must contain all six views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.publishProgress = Utils.findRequiredViewAsType(source, R.id.activity_publish_car_progress, "field 'publishProgress'", PublishProgressView.class);
    target.containerUpload = Utils.findRequiredView(source, R.id.activity_publish_car_container_upload, "field 'containerUpload'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_publish_car_progressbar, "field 'progressBar'", ProgressBar.class);
    target.labelNoInternet = Utils.findRequiredView(source, R.id.activity_publish_car_no_internet, "field 'labelNoInternet'");
    target.labelUploadFinished = Utils.findRequiredViewAsType(source, R.id.activity_publish_car_upload_finished, "field 'labelUploadFinished'", TextView.class);
  }

  public void unbind() {
    PublishCarActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so a second unbind call hits the null check and throws
    // instead of running twice.
    this.target = null;

    target.toolbar = null;
    target.publishProgress = null;
    target.containerUpload = null;
    target.progressBar = null;
    target.labelNoInternet = null;
    target.labelUploadFinished = null;
  }
}
