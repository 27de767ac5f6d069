/*
 * Binds the view_account_information layout to typed final fields. It is a LinearLayout holding
 * switches, text inputs with their TextInputLayout wrappers, buttons, guidelines and an included
 * layout. Either inflate overload creates the tree and passes it to bind, which checks twenty-nine
 * child IDs in a fixed order. bind then wraps the included view in its own
 * ViewGitInformationBinding and only afterwards calls the private constructor. Nothing changes
 * after construction; callers read the fields directly and reach the included layout's views
 * through vGitInformation. Any absent ID ends binding with a NullPointerException naming it, so no
 * caller ever receives a partly bound instance.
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

public final class ViewAccountInformationBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts it to LinearLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as LinearLayout. findChildViewById returns the match under the declared type, so a
   * layout element of another class would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final LinearLayout clAttach;

  @NonNull
  public final ConstraintLayout clSlave;

  @NonNull
  public final ConstraintLayout clTotalPlayer;

  /**
   * Guidelines are treated like any other child: they are found by ID and null-checked, so
   * removing one from the layout makes bind throw.
   */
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
   * Not a child: bind assigns the root itself here, so llSetting and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llSingleOrSync;

  @NonNull
  public final MaterialButton mbAccountInformation;

  /**
   * Declared with the app's ProgressButton type, so the element carrying mb_attach_file must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final ProgressButton mbAttachFile;

  @NonNull
  public final MaterialButton mbSaveSetting;

  @NonNull
  public final MaterialSwitch msOnline;

  @NonNull
  public final MaterialSwitch msSlave;

  @NonNull
  public final MaterialSwitch msSync;

  @NonNull
  public final RelativeLayout rlUpload;

  /**
   * The binding only exposes these input widgets. Any reading, parsing or checking of their text
   * happens in the code that uses the binding.
   */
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
   * Holds a nested binding rather than a View. Its views are reached through this object, which
   * ViewGitInformationBinding.bind creates while this class is binding.
   */
  @NonNull
  public final ViewGitInformationBinding vGitInformation;

  private ViewAccountInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clAttach, @NonNull ConstraintLayout clSlave,
      @NonNull ConstraintLayout clTotalPlayer, @NonNull Guideline glAccountInformation,
      @NonNull Guideline glChooseFile, @NonNull Guideline glTotalPlayer, @NonNull ImageView ivClose,
      @NonNull LinearLayout llGitInformation, @NonNull LinearLayout llSetting,
      @NonNull LinearLayout llSingleOrSync, @NonNull MaterialButton mbAccountInformation,
      @NonNull ProgressButton mbAttachFile, @NonNull MaterialButton mbSaveSetting,
      @NonNull MaterialSwitch msOnline, @NonNull MaterialSwitch msSlave,
      @NonNull MaterialSwitch msSync, @NonNull RelativeLayout rlUpload,
      @NonNull TextInputEditText tieIpAddress, @NonNull TextInputEditText tieNumberOfPlayer,
      @NonNull TextInputEditText tiePortServer, @NonNull TextInputEditText tieTotalPlayer,
      @NonNull TextInputEditText tieZipName, @NonNull TextInputLayout tilIpAddress,
      @NonNull TextInputLayout tilNumberOfPlayer, @NonNull TextInputLayout tilPortServer,
      @NonNull TextInputLayout tilTotalPlayer, @NonNull TextInputLayout tilZipName,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleGitInformation,
      @NonNull ViewGitInformationBinding vGitInformation) {
    // Plain assignments: every argument was already null-checked in bind, which is the only caller
    // because the constructor is private.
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
    this.mbSaveSetting = mbSaveSetting;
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

  @NonNull
  public static ViewAccountInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root's layout parameters are inflated without a container to
    // resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. attachToParent only controls the addView that follows,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_account_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is a single exit for every missing view. id is overwritten before each
    // lookup, so after a break it names the first ID not found in the order listed here, and no
    // later lookup runs.
    missingId: {
      id = R.id.cl_attach;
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

      // The only field not found by ID. The cast assumes the root is a LinearLayout and throws
      // ClassCastException before the remaining lookups otherwise.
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

      id = R.id.mb_save_setting;
      MaterialButton mbSaveSetting = ViewBindings.findChildViewById(rootView, id);
      if (mbSaveSetting == null) {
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

      // Each edit text and its input layout are found separately by their own IDs, not through
      // each other, so the layout needs both IDs of every pair.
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
      // Fetched as a plain View because it is the root of an included layout; only its presence is
      // checked here.
      View vGitInformation = ViewBindings.findChildViewById(rootView, id);
      if (vGitInformation == null) {
        break missingId;
      }
      // Binding of the included layout's children is delegated to ViewGitInformationBinding. Any
      // exception it throws propagates out of this method before the outer binding is built.
      ViewGitInformationBinding binding_vGitInformation = ViewGitInformationBinding.bind(vGitInformation);

      // Reached only when all twenty-nine lookups succeeded. The nested binding, not the raw
      // included view, is passed, so vGitInformation gives typed access to that layout's children.
      return new ViewAccountInformationBinding((LinearLayout) rootView, clAttach, clSlave,
          clTotalPlayer, glAccountInformation, glChooseFile, glTotalPlayer, ivClose, llGitInformation,
          llSetting, llSingleOrSync, mbAccountInformation, mbAttachFile, mbSaveSetting, msOnline,
          msSlave, msSync, rlUpload, tieIpAddress, tieNumberOfPlayer, tiePortServer, tieTotalPlayer,
          tieZipName, tilIpAddress, tilNumberOfPlayer, tilPortServer, tilTotalPlayer, tilZipName,
          tvTitle, tvTitleGitInformation, binding_vGitInformation);
    }
    // Converts the failing numeric ID to its package:type/entry resource name for the message. For
    // example, a layout lacking ms_sync, with every earlier view present, yields "Missing required
    // view with ID: <package>:id/ms_sync".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
