/*
 * Binds the settings panel layout to typed fields, so callers get direct references to its
 * buttons, switches, text inputs, guidelines and an embedded information sub-panel without their
 * own findViewById calls. Creation always runs inflate, then bind, then the private constructor:
 * inflate builds the view tree, bind resolves every required child by ID, and the constructor only
 * stores the results. Every field is final and set once, so one binding object reflects exactly
 * one inflated tree for its whole life. A single missing child aborts bind with a
 * NullPointerException that names the first absent ID, so a partly filled binding never exists.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerex.player.R;
import com.tornerex.player.online.utils.widget.button.ProgressButton;

/**
 * Holds exactly one reference per bound view, and all of them are non-null once construction
 * succeeds; the layout root is stored twice, as rootView and as llSetting.
 */
public final class ViewAccountInformationSettingsBinding implements ViewBinding {
  /**
   * The inflated layout root returned by getRoot(); bind fills it by casting the given view, so it
   * is the same object as llSetting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clAttach;

  @NonNull
  public final ConstraintLayout clSlave;

  @NonNull
  public final ConstraintLayout clTotalPlayer;

  @NonNull
  public final Guideline glAccountInformation;

  @NonNull
  public final Guideline glChooseFile;

  @NonNull
  public final Guideline glTotalPlayer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llGitInformation;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * always return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSingleOrSync;

  @NonNull
  public final MaterialButton mbAccountInformation;

  /**
   * Typed as the project's ProgressButton, not MaterialButton, so bind requires the view under
   * mb_attach_file to be that class or the assignment fails with ClassCastException.
   */
  @NonNull
  public final ProgressButton mbAttachFile;

  @NonNull
  public final MaterialButton mbCheckUpdate;

  @NonNull
  public final MaterialButton mbClose;

  @NonNull
  public final MaterialButton mbDeviceInformation;

  @NonNull
  public final MaterialButton mbNetworkInformation;

  @NonNull
  public final MaterialButton mbSaveSetting;

  @NonNull
  public final MaterialButton mbStatusInformation;

  @NonNull
  public final MaterialSwitch msFromUsb;

  @NonNull
  public final MaterialSwitch msOnline;

  @NonNull
  public final MaterialSwitch msSlave;

  @NonNull
  public final MaterialSwitch msSync;

  @NonNull
  public final RelativeLayout rlUpload;

  @NonNull
  public final TextInputEditText tieIpAddress;

  @NonNull
  public final TextInputEditText tieNumberOfPlayer;

  @NonNull
  public final TextInputEditText tiePortServer;

  @NonNull
  public final TextInputEditText tieTotalPlayer;

  @NonNull
  public final TextInputEditText tieZipName;

  @NonNull
  public final TextInputLayout tilIpAddress;

  @NonNull
  public final TextInputLayout tilNumberOfPlayer;

  @NonNull
  public final TextInputLayout tilPortServer;

  @NonNull
  public final TextInputLayout tilTotalPlayer;

  @NonNull
  public final TextInputLayout tilZipName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleGitInformation;

  /**
   * A nested binding object rather than a raw View; bind builds it from the child found under
   * v_git_information, so the included layout's views are reached through this object's own
   * fields.
   */
  @NonNull
  public final ViewGitInformationBinding vGitInformation;

  /**
   * Private so instances come only from bind, which has already found every argument; the
   * constructor itself checks nothing and only copies the references into final fields.
   */
  private ViewAccountInformationSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clAttach, @NonNull ConstraintLayout clSlave,
      @NonNull ConstraintLayout clTotalPlayer, @NonNull Guideline glAccountInformation,
      @NonNull Guideline glChooseFile, @NonNull Guideline glTotalPlayer,
      @NonNull ImageView ivClose, @NonNull LinearLayout llGitInformation,
      @NonNull LinearLayout llSetting, @NonNull LinearLayout llSingleOrSync,
      @NonNull MaterialButton mbAccountInformation, @NonNull ProgressButton mbAttachFile,
      @NonNull MaterialButton mbCheckUpdate, @NonNull MaterialButton mbClose,
      @NonNull MaterialButton mbDeviceInformation, @NonNull MaterialButton mbNetworkInformation,
      @NonNull MaterialButton mbSaveSetting, @NonNull MaterialButton mbStatusInformation,
      @NonNull MaterialSwitch msFromUsb, @NonNull MaterialSwitch msOnline,
      @NonNull MaterialSwitch msSlave, @NonNull MaterialSwitch msSync,
      @NonNull RelativeLayout rlUpload, @NonNull TextInputEditText tieIpAddress,
      @NonNull TextInputEditText tieNumberOfPlayer, @NonNull TextInputEditText tiePortServer,
      @NonNull TextInputEditText tieTotalPlayer, @NonNull TextInputEditText tieZipName,
      @NonNull TextInputLayout tilIpAddress, @NonNull TextInputLayout tilNumberOfPlayer,
      @NonNull TextInputLayout tilPortServer, @NonNull TextInputLayout tilTotalPlayer,
      @NonNull TextInputLayout tilZipName, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleGitInformation, @NonNull ViewGitInformationBinding vGitInformation) {
    this.rootView = rootView;
    this.clAttach = clAttach;
    this.clSlave = clSlave;
    this.clTotalPlayer = clTotalPlayer;
    this.glAccountInformation = glAccountInformation;
    this.glChooseFile = glChooseFile;
    this.glTotalPlayer = glTotalPlayer;
    this.ivClose = ivClose;
    this.llGitInformation = llGitInformation;
    this.llSetting = llSetting;
    this.llSingleOrSync = llSingleOrSync;
    this.mbAccountInformation = mbAccountInformation;
    this.mbAttachFile = mbAttachFile;
    this.mbCheckUpdate = mbCheckUpdate;
    this.mbClose = mbClose;
    this.mbDeviceInformation = mbDeviceInformation;
    this.mbNetworkInformation = mbNetworkInformation;
    this.mbSaveSetting = mbSaveSetting;
    this.mbStatusInformation = mbStatusInformation;
    this.msFromUsb = msFromUsb;
    this.msOnline = msOnline;
    this.msSlave = msSlave;
    this.msSync = msSync;
    this.rlUpload = rlUpload;
    this.tieIpAddress = tieIpAddress;
    this.tieNumberOfPlayer = tieNumberOfPlayer;
    this.tiePortServer = tiePortServer;
    this.tieTotalPlayer = tieTotalPlayer;
    this.tieZipName = tieZipName;
    this.tilIpAddress = tilIpAddress;
    this.tilNumberOfPlayer = tilNumberOfPlayer;
    this.tilPortServer = tilPortServer;
    this.tilTotalPlayer = tilTotalPlayer;
    this.tilZipName = tilZipName;
    this.tvTitle = tvTitle;
    this.tvTitleGitInformation = tvTitleGitInformation;
    this.vGitInformation = vGitInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout params derived from a parent and
   * stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewAccountInformationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountInformationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout root. Passing the parent still lets the root's layout params be generated from
    // it, and attaching is done separately below so bind receives the layout root.
    View root = inflater.inflate(R.layout.view_account_information_settings, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable annotation,
    // otherwise addView throws NullPointerException before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that matches this layout, including one inflated elsewhere; the root
   * must be a LinearLayout, or the casts to LinearLayout throw ClassCastException.
   */
  @NonNull
  public static ViewAccountInformationSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    // The labeled block serves as a single exit: every failed lookup breaks out to the throw after
    // the block, and only a complete set of views reaches the return inside it.
    missingId: {
      id = R.id.cl_attach;
      // findChildViewById searches the root's descendants, not the root itself. Its generic result
      // is cast to the declared type on assignment, so a view of the wrong class fails with
      // ClassCastException rather than yielding null.
      LinearLayout clAttach = ViewBindings.findChildViewById(rootView, id);
      if (clAttach == null) {
        break missingId;
      }

      id = R.id.cl_slave;
      ConstraintLayout clSlave = ViewBindings.findChildViewById(rootView, id);
      if (clSlave == null) {
        break missingId;
      }

      id = R.id.cl_total_player;
      ConstraintLayout clTotalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clTotalPlayer == null) {
        break missingId;
      }

      id = R.id.gl_account_information;
      Guideline glAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (glAccountInformation == null) {
        break missingId;
      }

      id = R.id.gl_choose_file;
      Guideline glChooseFile = ViewBindings.findChildViewById(rootView, id);
      if (glChooseFile == null) {
        break missingId;
      }

      id = R.id.gl_total_player;
      Guideline glTotalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (glTotalPlayer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_git_information;
      LinearLayout llGitInformation = ViewBindings.findChildViewById(rootView, id);
      if (llGitInformation == null) {
        break missingId;
      }

      // Filled with the root itself by cast rather than by ID lookup, so it needs no null check,
      // assigns no id, and can never be the ID reported by the exception below.
      LinearLayout llSetting = (LinearLayout) rootView;

      id = R.id.ll_single_or_sync;
      LinearLayout llSingleOrSync = ViewBindings.findChildViewById(rootView, id);
      if (llSingleOrSync == null) {
        break missingId;
      }

      id = R.id.mb_account_information;
      MaterialButton mbAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (mbAccountInformation == null) {
        break missingId;
      }

      id = R.id.mb_attach_file;
      ProgressButton mbAttachFile = ViewBindings.findChildViewById(rootView, id);
      if (mbAttachFile == null) {
        break missingId;
      }

      id = R.id.mb_check_update;
      MaterialButton mbCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (mbCheckUpdate == null) {
        break missingId;
      }

      id = R.id.mb_close;
      MaterialButton mbClose = ViewBindings.findChildViewById(rootView, id);
      if (mbClose == null) {
        break missingId;
      }

      id = R.id.mb_device_information;
      MaterialButton mbDeviceInformation = ViewBindings.findChildViewById(rootView, id);
      if (mbDeviceInformation == null) {
        break missingId;
      }

      id = R.id.mb_network_information;
      MaterialButton mbNetworkInformation = ViewBindings.findChildViewById(rootView, id);
      if (mbNetworkInformation == null) {
        break missingId;
      }

      id = R.id.mb_save_setting;
      MaterialButton mbSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (mbSaveSetting == null) {
        break missingId;
      }

      id = R.id.mb_status_information;
      MaterialButton mbStatusInformation = ViewBindings.findChildViewById(rootView, id);
      if (mbStatusInformation == null) {
        break missingId;
      }

      id = R.id.ms_from_usb;
      MaterialSwitch msFromUsb = ViewBindings.findChildViewById(rootView, id);
      if (msFromUsb == null) {
        break missingId;
      }

      id = R.id.ms_online;
      MaterialSwitch msOnline = ViewBindings.findChildViewById(rootView, id);
      if (msOnline == null) {
        break missingId;
      }

      id = R.id.ms_slave;
      MaterialSwitch msSlave = ViewBindings.findChildViewById(rootView, id);
      if (msSlave == null) {
        break missingId;
      }

      id = R.id.ms_sync;
      MaterialSwitch msSync = ViewBindings.findChildViewById(rootView, id);
      if (msSync == null) {
        break missingId;
      }

      id = R.id.rl_upload;
      RelativeLayout rlUpload = ViewBindings.findChildViewById(rootView, id);
      if (rlUpload == null) {
        break missingId;
      }

      id = R.id.tie_ip_address;
      TextInputEditText tieIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tieIpAddress == null) {
        break missingId;
      }

      id = R.id.tie_number_of_player;
      TextInputEditText tieNumberOfPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tieNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.tie_port_server;
      TextInputEditText tiePortServer = ViewBindings.findChildViewById(rootView, id);
      if (tiePortServer == null) {
        break missingId;
      }

      id = R.id.tie_total_player;
      TextInputEditText tieTotalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tieTotalPlayer == null) {
        break missingId;
      }

      id = R.id.tie_zip_name;
      TextInputEditText tieZipName = ViewBindings.findChildViewById(rootView, id);
      if (tieZipName == null) {
        break missingId;
      }

      id = R.id.til_ip_address;
      TextInputLayout tilIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilIpAddress == null) {
        break missingId;
      }

      id = R.id.til_number_of_player;
      TextInputLayout tilNumberOfPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tilNumberOfPlayer == null) {
        break missingId;
      }

      id = R.id.til_port_server;
      TextInputLayout tilPortServer = ViewBindings.findChildViewById(rootView, id);
      if (tilPortServer == null) {
        break missingId;
      }

      id = R.id.til_total_player;
      TextInputLayout tilTotalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tilTotalPlayer == null) {
        break missingId;
      }

      id = R.id.til_zip_name;
      TextInputLayout tilZipName = ViewBindings.findChildViewById(rootView, id);
      if (tilZipName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_git_information;
      TextView tvTitleGitInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGitInformation == null) {
        break missingId;
      }

      id = R.id.v_git_information;
      // Fetched as a plain View because it is not stored directly; the next step wraps it in its
      // own binding class.
      View vGitInformation = ViewBindings.findChildViewById(rootView, id);
      if (vGitInformation == null) {
        break missingId;
      }
      // Delegates binding of the embedded sub-layout to its binding class; this runs only after
      // every outer lookup has succeeded, so an outer missing view is always reported first.
      ViewGitInformationBinding binding_vGitInformation = ViewGitInformationBinding.bind(vGitInformation);

      // Arguments must follow the constructor's parameter order exactly. Many neighbours share a
      // type, such as the five TextInputEditText and five TextInputLayout fields, so a swap would
      // still compile and silently bind the wrong view.
      return new ViewAccountInformationSettingsBinding((LinearLayout) rootView, clAttach, clSlave,
          clTotalPlayer, glAccountInformation, glChooseFile, glTotalPlayer, ivClose, llGitInformation,
          llSetting, llSingleOrSync, mbAccountInformation, mbAttachFile, mbCheckUpdate, mbClose,
          mbDeviceInformation, mbNetworkInformation, mbSaveSetting, mbStatusInformation, msFromUsb,
          msOnline, msSlave, msSync, rlUpload, tieIpAddress, tieNumberOfPlayer, tiePortServer,
          tieTotalPlayer, tieZipName, tilIpAddress, tilNumberOfPlayer, tilPortServer, tilTotalPlayer,
          tilZipName, tvTitle, tvTitleGitInformation, binding_vGitInformation);
    }
    // Reached only through a break, when id still holds the last ID tried, which is the missing
    // one. Example: if cl_attach is found but cl_slave is not, id is R.id.cl_slave when the block
    // exits, and getResourceName returns its full "package:id/cl_slave" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null to honour the @NonNull return type. Lookups stop at the
    // first gap, so only one missing ID is ever reported even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
