/*
 * Ties the views of the activity_setting layout to typed fields, following the same
 * inflate-then-bind path as ActivityRegisterOnlineBinding. It has no display-name input pair, and
 * it binds the account-information include with a settings variant. bind casts the root to
 * ConstraintLayout, resolves each required child id in a fixed order, binds the three included
 * layouts through their own classes, and throws on the first absent id. Only a fully resolved
 * instance is ever returned, and it holds no state beyond the view references.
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

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Holds the same object as clRoot; kept separately to back getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled by casting the root in bind, not by an id lookup.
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
  public final TextView tvVersion;

  /**
   * Bound with ViewAccountInformationSettingsBinding, unlike the register binding's
   * ViewAccountInformationBinding, though both look up the same v_account_information id.
   */
  @NonNull
  public final ViewAccountInformationSettingsBinding vAccountInformation;

  @NonNull
  public final ViewOpOrCloudBinding vOpOrCloud;

  @NonNull
  public final ViewWebSocketRbBinding vWebSocketRb;

  /**
   * Only bind calls this constructor, after every reference has been checked non-null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull LinearLayout llRegister,
      @NonNull MaterialButton mbExit, @NonNull MaterialButton mbGenerate,
      @NonNull MaterialButton mbStart, @NonNull MaterialCardView mcRoot,
      @NonNull MaterialSwitch msCloud, @NonNull TextInputEditText tieEmail,
      @NonNull TextInputEditText tieGenerate, @NonNull TextInputEditText tieLicence,
      @NonNull TextInputEditText tieServerAddress, @NonNull TextInputEditText tieServerKey,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilGenerate,
      @NonNull TextInputLayout tilLicence, @NonNull TextInputLayout tilServerAddress,
      @NonNull TextInputLayout tilServerKey, @NonNull TextView tvVersion,
      @NonNull ViewAccountInformationSettingsBinding vAccountInformation,
      @NonNull ViewOpOrCloudBinding vOpOrCloud, @NonNull ViewWebSocketRbBinding vWebSocketRb) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.llRegister = llRegister;
    this.mbExit = mbExit;
    this.mbGenerate = mbGenerate;
    this.mbStart = mbStart;
    this.mcRoot = mcRoot;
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
    this.tvVersion = tvVersion;
    this.vAccountInformation = vAccountInformation;
    this.vOpOrCloud = vOpOrCloud;
    this.vWebSocketRb = vWebSocketRb;
  }

  /**
   * Returns the stored root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself; the parent,
    // if any, only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind still throws if the inflated layout lacks a required id.
    return bind(root);
  }

  /**
   * Throws ClassCastException at once if rootView is not a ConstraintLayout; otherwise the first
   * missing id ends the method with a NullPointerException.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and landing on the error
    // path with id still set.
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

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

      // tie_email directly follows ms_cloud here because this layout has no display-name field, so
      // the order in which missing ids are reported differs from the register binding.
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

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_account_information;
      // Fetched as a plain View; its typed contents are resolved by the nested bind below.
      View vAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (vAccountInformation == null) {
        break missingId;
      }
      // If this nested bind throws, v_op_or_cloud and v_web_socket_rb are never looked up.
      ViewAccountInformationSettingsBinding binding_vAccountInformation = ViewAccountInformationSettingsBinding.bind(vAccountInformation);

      id = R.id.v_op_or_cloud;
      View vOpOrCloud = ViewBindings.findChildViewById(rootView, id);
      if (vOpOrCloud == null) {
        break missingId;
      }
      ViewOpOrCloudBinding binding_vOpOrCloud = ViewOpOrCloudBinding.bind(vOpOrCloud);

      // Last lookup; reaching the return means every required view was found.
      id = R.id.v_web_socket_rb;
      View vWebSocketRb = ViewBindings.findChildViewById(rootView, id);
      if (vWebSocketRb == null) {
        break missingId;
      }
      ViewWebSocketRbBinding binding_vWebSocketRb = ViewWebSocketRbBinding.bind(vWebSocketRb);

      // The root is passed both as rootView and as clRoot.
      return new ActivitySettingBinding((ConstraintLayout) rootView, clRoot, llRegister, mbExit,
          mbGenerate, mbStart, mcRoot, msCloud, tieEmail, tieGenerate, tieLicence,
          tieServerAddress, tieServerKey, tilEmail, tilGenerate, tilLicence, tilServerAddress,
          tilServerKey, tvVersion, binding_vAccountInformation, binding_vOpOrCloud,
          binding_vWebSocketRb);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/tv_version,
    // so the message names the view instead of giving an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
