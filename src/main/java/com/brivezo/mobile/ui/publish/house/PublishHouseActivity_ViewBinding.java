/*
 * Butter Knife binding that fills the six view fields of PublishHouseActivity from a root view and
 * clears them again in unbind; each lookup fails at once if its id is missing or the view has
 * another type.
 */
package com.brivezo.mobile.ui.publish.house;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;
import com.brivezo.mobile.views.PublishProgressView;

public class PublishHouseActivity_ViewBinding implements Unbinder {
  private PublishHouseActivity target;

  public PublishHouseActivity_ViewBinding(PublishHouseActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PublishHouseActivity_ViewBinding(PublishHouseActivity target, View source) {
    this.target = target;

    // The quoted names appear only in the error raised when a view is not found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.publishProgress = Utils.findRequiredViewAsType(source, R.id.activity_publish_house_progress, "field 'publishProgress'", PublishProgressView.class);
    target.containerUpload = Utils.findRequiredView(source, R.id.activity_publish_house_container_upload, "field 'containerUpload'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.activity_publish_house_progressbar, "field 'progressBar'", ProgressBar.class);
    target.labelNoInternet = Utils.findRequiredView(source, R.id.activity_publish_house_no_internet, "field 'labelNoInternet'");
    target.labelUploadFinished = Utils.findRequiredViewAsType(source, R.id.activity_publish_house_upload_finished, "field 'labelUploadFinished'", TextView.class);
  }

  @Override
  public void unbind() {
    PublishHouseActivity target = this.target;
    // A second unbind throws; target is cleared before the fields so this check holds.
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
