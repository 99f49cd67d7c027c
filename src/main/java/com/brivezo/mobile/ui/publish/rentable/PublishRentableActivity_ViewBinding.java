/*
 * Looks up each bound view of the activity under a root view, stores it in the matching field, and
 * clears those fields on unbind. Every lookup is a required find, which fails with an exception
 * naming the field if the id is missing or, for typed lookups, the view has the wrong type.
 */
package com.brivezo.mobile.ui.publish.rentable;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.PublishProgressView;

public class PublishRentableActivity_ViewBinding implements Unbinder {
  private PublishRentableActivity target;

  public PublishRentableActivity_ViewBinding(PublishRentableActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishRentableActivity_ViewBinding(PublishRentableActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.publishProgress = Utils.findRequiredViewAsType(source, R.id.activity_publish_rentable_progress, "field 'publishProgress'", PublishProgressView.class);
    target.containerUpload = Utils.findRequiredView(source, R.id.activity_publish_rentable_container_upload, "field 'containerUpload'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_publish_rentable_progressbar, "field 'progressBar'", ProgressBar.class);
    target.labelNoInternet = Utils.findRequiredView(source, R.id.activity_publish_rentable_no_internet, "field 'labelNoInternet'");
    target.labelUploadFinished = Utils.findRequiredViewAsType(source, R.id.activity_publish_rentable_upload_finished, "field 'labelUploadFinished'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishRentableActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.publishProgress = null;
    target.containerUpload = null;
    target.progressBar = null;
    target.labelNoInternet = null;
    target.labelUploadFinished = null;
  }
}
