/*
 * Ties the views of the activity_register_online layout to typed public fields, so callers need no
 * findViewById calls or casts. Either inflate method builds the view tree and hands it to bind.
 * bind casts the root, looks up each required child by id in a fixed order, and binds three
 * included layouts through their own binding classes. A missing view stops the lookup and throws,
 * so a returned instance always has every field non-null. The instance keeps no other state beyond
 * these view references.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerex.player.R;

public final class ActivityRegisterOnlineBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot; getRoot returns it so the host can attach or display the
   * whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by id: bind casts the root view itself into this field, so clRoot and rootView are
   * the same reference.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final MaterialButton mbExit;

  @NonNull
  public final MaterialButton mbGenerate;

  @NonNull
  public final MaterialButton mbStart;

  @NonNull
  public final MaterialCardView mcRoot;

  @NonNull
  public final MaterialSwitch msCloud;

  @NonNull
  public final TextInputEditText tieDisplayName;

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
  public final TextInputLayout tilDisplayName;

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
  public final TextView tvVersion;

  /**
   * Wraps an included layout; bind ran that layout's own bind on the view found by id before
   * storing it here.
   */
  @NonNull
  public final ViewAccountInformationBinding vAccountInformation;

  @NonNull
  public final ViewOpOrCloudBinding vOpOrCloud;

  @NonNull
  public final ViewWebSocketRbBinding vWebSocketRb;

  /**
   * Private, so bind is the only way to create an instance; it stores the references in the same
   * order as the fields.
   */
  private ActivityRegisterOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llRegister,
      @NonNull MaterialButton mbExit, @NonNull MaterialButton mbGenerate,
      @NonNull MaterialButton mbStart, @NonNull MaterialCardView mcRoot,
      @NonNull MaterialSwitch msCloud, @NonNull TextInputEditText tieDisplayName,
      @NonNull TextInputEditText tieEmail, @NonNull TextInputEditText tieGenerate,
      @NonNull TextInputEditText tieLicence, @NonNull TextInputEditText tieServerAddress,
      @NonNull TextInputEditText tieServerKey, @NonNull TextInputLayout tilDisplayName,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilGenerate,
      @NonNull TextInputLayout tilLicence, @NonNull TextInputLayout tilServerAddress,
      @NonNull TextInputLayout tilServerKey, @NonNull TextView tvVersion,
      @NonNull ViewAccountInformationBinding vAccountInformation,
      @NonNull ViewOpOrCloudBinding vOpOrCloud, @NonNull ViewWebSocketRbBinding vWebSocketRb) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llRegister = llRegister;
    this.mbExit = mbExit;
    this.mbGenerate = mbGenerate;
    this.mbStart = mbStart;
    this.mcRoot = mcRoot;
    this.msCloud = msCloud;
    this.tieDisplayName = tieDisplayName;
    this.tieEmail = tieEmail;
    this.tieGenerate = tieGenerate;
    this.tieLicence = tieLicence;
    this.tieServerAddress = tieServerAddress;
    this.tieServerKey = tieServerKey;
    this.tilDisplayName = tilDisplayName;
    this.tilEmail = tilEmail;
    this.tilGenerate = tilGenerate;
    this.tilLicence = tilLicence;
    this.tilServerAddress = tilServerAddress;
    this.tilServerKey = tilServerKey;
    this.tvVersion = tvVersion;
    this.vAccountInformation = vAccountInformation;
    this.vOpOrCloud = vOpOrCloud;
    this.vWebSocketRb = vWebSocketRb;
  }

  /**
   * Narrows the ViewBinding contract's View return type to ConstraintLayout, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the inflated root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRegisterOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRegisterOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the layout root rather than the parent; parent, if
    // given, only shapes the layout params, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_register_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw if the inflated layout lacks a required id.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere, as long as it is a ConstraintLayout holding every required
   * id; a root of another type fails the cast with ClassCastException before any lookup.
   */
  @NonNull
  public static ActivityRegisterOnlineBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A labelled block replaces a chain of nested ifs: every null check breaks to the same error
    // path below, past the return.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Ids are checked in this fixed order, so when several are absent the error names
      // ll_register first, then mb_exit, and so on.
      id = R.id.ll_register;
      LinearLayout llRegister = ViewBindings.findChildViewById(rootView, id);
      if (llRegister == null) {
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

      id = R.id.mb_start;
      MaterialButton mbStart = ViewBindings.findChildViewById(rootView, id);
      if (mbStart == null) {
        break missingId;
      }

      id = R.id.mc_root;
      MaterialCardView mcRoot = ViewBindings.findChildViewById(rootView, id);
      if (mcRoot == null) {
        break missingId;
      }

      id = R.id.ms_cloud;
      MaterialSwitch msCloud = ViewBindings.findChildViewById(rootView, id);
      if (msCloud == null) {
        break missingId;
      }

      id = R.id.tie_display_name;
      TextInputEditText tieDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tieDisplayName == null) {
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

      id = R.id.til_display_name;
      TextInputLayout tilDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tilDisplayName == null) {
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_account_information;
      // Fetched as a plain View because the included layout is bound by its own class in the next
      // step.
      View vAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (vAccountInformation == null) {
        break missingId;
      }
      // If this nested bind throws, v_op_or_cloud and v_web_socket_rb are never looked up.
      ViewAccountInformationBinding binding_vAccountInformation = ViewAccountInformationBinding.bind(vAccountInformation);

      id = R.id.v_op_or_cloud;
      View vOpOrCloud = ViewBindings.findChildViewById(rootView, id);
      if (vOpOrCloud == null) {
        break missingId;
      }
      ViewOpOrCloudBinding binding_vOpOrCloud = ViewOpOrCloudBinding.bind(vOpOrCloud);

      id = R.id.v_web_socket_rb;
      View vWebSocketRb = ViewBindings.findChildViewById(rootView, id);
      if (vWebSocketRb == null) {
        break missingId;
      }
      ViewWebSocketRbBinding binding_vWebSocketRb = ViewWebSocketRbBinding.bind(vWebSocketRb);

      // rootView is passed twice, once as the root and once as clRoot.
      return new ActivityRegisterOnlineBinding((ConstraintLayout) rootView, clRoot, llRegister,
          mbExit, mbGenerate, mbStart, mcRoot, msCloud, tieDisplayName, tieEmail, tieGenerate,
          tieLicence, tieServerAddress, tieServerKey, tilDisplayName, tilEmail, tilGenerate,
          tilLicence, tilServerAddress, tilServerKey, tvVersion, binding_vAccountInformation,
          binding_vOpOrCloud, binding_vWebSocketRb);
    }
    // id holds the last value assigned before the break; if only mb_start is missing, for example,
    // the name has the form package:id/mb_start.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means no instance with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
