/*
 * Wraps the login screen layout as a ScrollView root plus fifteen typed child views, among them
 * two edit texts, a button, a SwitchCompat, labels and icons. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an existing root to bind
 * directly. bind resolves every child before it builds the object, so a binding never exists with
 * a child missing. The first absent id aborts with a NullPointerException that names it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import sk.valretix.pmmonitoring.R;

public final class LoginActivityBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView credentialsHrRule;

  @NonNull
  public final ConstraintLayout credentialsLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText loginEditText;

  @NonNull
  public final ImageView loginIcon;

  @NonNull
  public final TextView loginLabel;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final ImageView passwordIcon;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final TextView securityPrivacy;

  @NonNull
  public final SwitchCompat switchRememberMe;

  @NonNull
  public final TextView termsOfService;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the fields are final and never reassigned.
   */
  private LoginActivityBinding(@NonNull ScrollView rootView, @NonNull ImageView credentialsHrRule,
      @NonNull ConstraintLayout credentialsLayout, @NonNull Button loginButton,
      @NonNull EditText loginEditText, @NonNull ImageView loginIcon, @NonNull TextView loginLabel,
      @NonNull TextView loginText, @NonNull ImageView logo, @NonNull EditText passwordEditText,
      @NonNull ImageView passwordIcon, @NonNull TextView passwordLabel,
      @NonNull TextView securityPrivacy, @NonNull SwitchCompat switchRememberMe,
      @NonNull TextView termsOfService, @NonNull TextView version) {
    this.rootView = rootView;
    this.credentialsHrRule = credentialsHrRule;
    this.credentialsLayout = credentialsLayout;
    this.loginButton = loginButton;
    this.loginEditText = loginEditText;
    this.loginIcon = loginIcon;
    this.loginLabel = loginLabel;
    this.loginText = loginText;
    this.logo = logo;
    this.passwordEditText = passwordEditText;
    this.passwordIcon = passwordIcon;
    this.passwordLabel = passwordLabel;
    this.securityPrivacy = securityPrivacy;
    this.switchRememberMe = switchRememberMe;
    this.termsOfService = termsOfService;
    this.version = version;
  }

  /**
   * This is the view to display; every child field lives inside its subtree.
   */
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; without a parent, the root gets no
   * layout params from one until it is added somewhere.
   */
  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so inflate returns the layout's own
    // root rather than parent, and attaching is done explicitly below. Passing parent still lets
    // the root's layout parameters be generated for that parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup below follows the same pattern: set id, search the subtree, and break out on
    // null. The order decides which id gets reported when several are missing; for example, if
    // both login_button and version are absent, only login_button is named.
    missingId: {
      id = R.id.credentials_hr_rule;
      ImageView credentialsHrRule = ViewBindings.findChildViewById(rootView, id);
      if (credentialsHrRule == null) {
        break missingId;
      }

      id = R.id.credentials_layout;
      ConstraintLayout credentialsLayout = ViewBindings.findChildViewById(rootView, id);
      if (credentialsLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_edit_text;
      EditText loginEditText = ViewBindings.findChildViewById(rootView, id);
      if (loginEditText == null) {
        break missingId;
      }

      id = R.id.login_icon;
      ImageView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_label;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.login_text;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.password_icon;
      ImageView passwordIcon = ViewBindings.findChildViewById(rootView, id);
      if (passwordIcon == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = ViewBindings.findChildViewById(rootView, id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.security_privacy;
      TextView securityPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (securityPrivacy == null) {
        break missingId;
      }

      id = R.id.switch_remember_me;
      SwitchCompat switchRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (switchRememberMe == null) {
        break missingId;
      }

      id = R.id.terms_of_service;
      TextView termsOfService = ViewBindings.findChildViewById(rootView, id);
      if (termsOfService == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root itself is never looked up by id,
      // only cast, so a root that is not a ScrollView throws ClassCastException here.
      return new LoginActivityBinding((ScrollView) rootView, credentialsHrRule, credentialsLayout,
          loginButton, loginEditText, loginIcon, loginLabel, loginText, logo, passwordEditText,
          passwordIcon, passwordLabel, securityPrivacy, switchRememberMe, termsOfService, version);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
