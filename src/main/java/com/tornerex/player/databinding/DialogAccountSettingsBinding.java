/*
 * Gives typed, non-null references to the views of the dialog_account_settings layout: a
 * LinearLayout root holding a toolbar, text inputs with their layouts, buttons, a switch and two
 * nested layouts. Callers either inflate the layout through one of the inflate overloads, which
 * end in bind, or call bind on a view tree they already have. bind resolves every required view
 * once, in a fixed order, and throws an exception naming the first id it cannot find. A returned
 * binding therefore always holds all of its references, with the two nested layouts exposed as
 * their own binding objects rather than plain views.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerex.player.R;

public final class DialogAccountSettingsBinding implements ViewBinding {
  /**
   * This is the same object the layout was inflated or bound from; it arrives already cast, so
   * getRoot returns the narrower LinearLayout type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final MaterialButton mbClose;

  @NonNull
  public final MaterialButton mbExit;

  @NonNull
  public final MaterialButton mbGenerate;

  @NonNull
  public final MaterialSwitch msCloud;

  @NonNull
  public final TextInputEditText tieEmail;

  @NonNull
  public final TextInputEditText tieGenerate;

  @NonNull
  public final TextInputEditText tieLicence;

  @NonNull
  public final TextInputEditText tieServerAddress;

  @NonNull
  public final TextInputEditText tieServerKey;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilGenerate;

  @NonNull
  public final TextInputLayout tilLicence;

  @NonNull
  public final TextInputLayout tilServerAddress;

  @NonNull
  public final TextInputLayout tilServerKey;

  @NonNull
  public final TextView tvTitle;

  /**
   * Binding for the nested v_op_or_cloud layout, so its inner views are reached through this
   * object instead of a separate lookup by the caller.
   */
  @NonNull
  public final ViewOpOrCloudBinding vOpOrCloud;

  @NonNull
  public final ViewWebSocketRbBinding vWebSocketRb;

  /**
   * Private so that instances come only from bind, which has found every argument before
   * construction.
   */
  private DialogAccountSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivClose,
      @NonNull LinearLayout llRegister, @NonNull MaterialButton mbClose,
      @NonNull MaterialButton mbExit, @NonNull MaterialButton mbGenerate,
      @NonNull MaterialSwitch msCloud, @NonNull TextInputEditText tieEmail,
      @NonNull TextInputEditText tieGenerate, @NonNull TextInputEditText tieLicence,
      @NonNull TextInputEditText tieServerAddress, @NonNull TextInputEditText tieServerKey,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilGenerate,
      @NonNull TextInputLayout tilLicence, @NonNull TextInputLayout tilServerAddress,
      @NonNull TextInputLayout tilServerKey, @NonNull TextView tvTitle,
      @NonNull ViewOpOrCloudBinding vOpOrCloud, @NonNull ViewWebSocketRbBinding vWebSocketRb) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivClose = ivClose;
    this.llRegister = llRegister;
    this.mbClose = mbClose;
    this.mbExit = mbExit;
    this.mbGenerate = mbGenerate;
    this.msCloud = msCloud;
    this.tieEmail = tieEmail;
    this.tieGenerate = tieGenerate;
    this.tieLicence = tieLicence;
    this.tieServerAddress = tieServerAddress;
    this.tieServerKey = tieServerKey;
    this.tilEmail = tilEmail;
    this.tilGenerate = tilGenerate;
    this.tilLicence = tilLicence;
    this.tilServerAddress = tilServerAddress;
    this.tilServerKey = tilServerKey;
    this.tvTitle = tvTitle;
    this.vOpOrCloud = vOpOrCloud;
    this.vWebSocketRb = vWebSocketRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than
    // parent, which bind needs; parent is still passed so the inflater can build layout params
    // that suit it.
    View root = inflater.inflate(R.layout.dialog_account_settings, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a LinearLayout and every required id is found below it; otherwise
   * it throws, so callers never get a partly filled binding.
   */
  @NonNull
  public static DialogAccountSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_toolbar;
      // findChildViewById searches the children of rootView and their subtrees, so it never
      // matches rootView itself.
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.mb_close;
      MaterialButton mbClose = ViewBindings.findChildViewById(rootView, id);
      if (mbClose == null) {
        break missingId;
      }

      id = R.id.mb_exit;
      MaterialButton mbExit = ViewBindings.findChildViewById(rootView, id);
      if (mbExit == null) {
        break missingId;
      }

      id = R.id.mb_generate;
      MaterialButton mbGenerate = ViewBindings.findChildViewById(rootView, id);
      if (mbGenerate == null) {
        break missingId;
      }

      id = R.id.ms_cloud;
      MaterialSwitch msCloud = ViewBindings.findChildViewById(rootView, id);
      if (msCloud == null) {
        break missingId;
      }

      id = R.id.tie_email;
      TextInputEditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tie_generate;
      TextInputEditText tieGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tieGenerate == null) {
        break missingId;
      }

      id = R.id.tie_licence;
      TextInputEditText tieLicence = ViewBindings.findChildViewById(rootView, id);
      if (tieLicence == null) {
        break missingId;
      }

      id = R.id.tie_server_address;
      TextInputEditText tieServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tieServerAddress == null) {
        break missingId;
      }

      id = R.id.tie_server_key;
      TextInputEditText tieServerKey = ViewBindings.findChildViewById(rootView, id);
      if (tieServerKey == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_generate;
      TextInputLayout tilGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tilGenerate == null) {
        break missingId;
      }

      id = R.id.til_licence;
      TextInputLayout tilLicence = ViewBindings.findChildViewById(rootView, id);
      if (tilLicence == null) {
        break missingId;
      }

      id = R.id.til_server_address;
      TextInputLayout tilServerAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilServerAddress == null) {
        break missingId;
      }

      id = R.id.til_server_key;
      TextInputLayout tilServerKey = ViewBindings.findChildViewById(rootView, id);
      if (tilServerKey == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_op_or_cloud;
      // Looked up as a plain View because only its subtree matters here; it is wrapped by
      // ViewOpOrCloudBinding.bind right after.
      View vOpOrCloud = ViewBindings.findChildViewById(rootView, id);
      if (vOpOrCloud == null) {
        break missingId;
      }
      // The nested binding is built before the next lookup, so the outer binding is only created
      // once both nested bindings exist.
      ViewOpOrCloudBinding binding_vOpOrCloud = ViewOpOrCloudBinding.bind(vOpOrCloud);

      id = R.id.v_web_socket_rb;
      View vWebSocketRb = ViewBindings.findChildViewById(rootView, id);
      if (vWebSocketRb == null) {
        break missingId;
      }
      ViewWebSocketRbBinding binding_vWebSocketRb = ViewWebSocketRbBinding.bind(vWebSocketRb);

      // The cast throws ClassCastException if the root is not a LinearLayout, even after every
      // child was found.
      return new DialogAccountSettingsBinding((LinearLayout) rootView, clToolbar, ivClose,
          llRegister, mbClose, mbExit, mbGenerate, msCloud, tieEmail, tieGenerate, tieLicence,
          tieServerAddress, tieServerKey, tilEmail, tilGenerate, tilLicence, tilServerAddress,
          tilServerKey, tvTitle, binding_vOpOrCloud, binding_vWebSocketRb);
    }
    // id still holds the last id tried, which is the first missing one. For example, if
    // ll_register is absent, the checks stop after cl_toolbar and iv_close succeed, and the
    // message names ll_register.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name in package:type/entry form, so the message
    // identifies the exact view that was missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
