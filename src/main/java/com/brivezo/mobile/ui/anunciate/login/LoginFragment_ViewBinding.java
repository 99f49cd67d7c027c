/*
 * Binds LoginFragment's five views to its fields, using ButterKnife's required lookups, and wires
 * three buttons to its click methods. The button views are kept so unbind can detach their
 * listeners. unbind clears all of these fields, and a second call throws.
 */
package com.brivezo.mobile.ui.anunciate.login;

import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivezo.mobile.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the listener; the same holds for the next two fields.
   */
  private View findLocationsButton;

  private View contactUsButton;

  private View loginButton;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has the wrong view type, and names the
    // field in the message.
    target.anunciateContactText = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_contact, "field 'anunciateContactText'", TextView.class);
    target.anunciateTermsText = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_terms, "field 'anunciateTermsText'", TextView.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_login_password, "field 'password'", EditText.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_login_username, "field 'username'", EditText.class);
    target.termsCheckBox = Utils.findRequiredViewAsType(source, R.id.fragment_anunciate_terms_checkbox, "field 'termsCheckBox'", AppCompatCheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fragment_anunciate_find_locations_button, "method 'findLocations'");
    findLocationsButton = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, such as a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.findLocations();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_anunciate_contact_us_button, "method 'contactBrivezo'");
    contactUsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactBrivezo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_anunciate_login_button, "method 'validateInputAndLogIn'");
    loginButton = view;
    // Double taps on login are also dropped here, so quick repeat taps do not start a second login
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validateInputAndLogIn();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A repeated unbind fails here because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.anunciateContactText = null;
    target.anunciateTermsText = null;
    target.password = null;
    target.username = null;
    target.termsCheckBox = null;

    // Removing the listeners drops the anonymous classes that still hold the fragment.
    findLocationsButton.setOnClickListener(null);
    findLocationsButton = null;
    contactUsButton.setOnClickListener(null);
    contactUsButton = null;
    loginButton.setOnClickListener(null);
    loginButton = null;
  }
}
