/*
 * Looks up the activity's toolbar, stores it in the activity's field, and clears the field again
 * on unbind. Each instance can be unbound only once.
 */
package com.brivezo.mobile.ui.anunciate;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class AnunciateActivity_ViewBinding implements Unbinder {
  private AnunciateActivity target;

  public AnunciateActivity_ViewBinding(AnunciateActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnunciateActivity_ViewBinding(AnunciateActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or is not a Toolbar, and names the field in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AnunciateActivity target = this.target;
    // Because target is nulled on the first call, a second unbind fails here instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
