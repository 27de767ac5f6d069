/*
 * Wraps the inflated view_status_information layout in an object whose final fields hold every
 * view callers need, so each view is looked up once rather than through repeated findViewById
 * calls. Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated tree to bind. Both routes end in bind, which resolves each required child by ID and
 * hands them all to the private constructor. The nested icAndroidInformation tree is wrapped by
 * ViewAndroidInformationBinding.bind, so a failure there also surfaces through this class. A
 * missing ID stops binding with a NullPointerException naming that ID, so a returned binding
 * always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tornerex.player.R;

/**
 * Instances come only from bind, because the constructor is private. All fields are final, so a
 * binding stays tied to one view tree and must be rebuilt with bind if the layout is inflated
 * again.
 */
public final class ViewStatusInformationBinding implements ViewBinding {
  /**
   * The top LinearLayout of the inflated tree, returned by getRoot; it is the same object as
   * clRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root itself in bind rather than found by ID, so reading clRoot and calling
   * getRoot give the same view.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ConstraintLayout clRootLog;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Holds a nested binding rather than a View, because the child found under
   * ic_android_information is passed to ViewAndroidInformationBinding.bind; reach its inner views
   * through this object.
   */
  @NonNull
  public final ViewAndroidInformationBinding icAndroidInformation;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDownloadLog;

  @NonNull
  public final MaterialButton mbDownloadLog;

  @NonNull
  public final RecyclerView rvLogStatus;

  @NonNull
  public final TextView tvAndroidVersion;

  @NonNull
  public final TextView tvAvailableSpace;

  @NonNull
  public final TextView tvCmsUrl;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDefaultLayoutId;

  @NonNull
  public final TextView tvDefaultLayoutTime;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDisplayName;

  @NonNull
  public final TextView tvFirmware;

  @NonNull
  public final TextView tvHardwareKey;

  @NonNull
  public final TextView tvIpAddress;

  @NonNull
  public final TextView tvLicence;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvNamePlayer;

  @NonNull
  public final TextView tvTornerexFolderSpace;

  @NonNull
  public final TextView tvTornerexReleaseDate;

  @NonNull
  public final TextView tvTornerexVersion;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvScheduleStatus;

  @NonNull
  public final TextView tvScheduleStatusId;

  @NonNull
  public final TextView tvScheduleStatusTime;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSpaceUsed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleLog;

  @NonNull
  public final TextView tvTotalSpace;

  /**
   * Only stores views that bind has already found and checked, with no lookups or null checks of
   * its own. The argument order must match the call in bind exactly: many parameters share the
   * TextView type, so a swapped pair would still compile.
   */
  private ViewStatusInformationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clRoot,
      @NonNull ConstraintLayout clRootLog, @NonNull ConstraintLayout clToolbar,
      @NonNull ViewAndroidInformationBinding icAndroidInformation, @NonNull ImageView ivClose,
      @NonNull ImageView ivDownloadLog, @NonNull MaterialButton mbDownloadLog,
      @NonNull RecyclerView rvLogStatus, @NonNull TextView tvAndroidVersion,
      @NonNull TextView tvAvailableSpace, @NonNull TextView tvCmsUrl,
      @NonNull TextView tvCurrentTime, @NonNull TextView tvDefaultLayoutId,
      @NonNull TextView tvDefaultLayoutTime, @NonNull TextView tvDeviceId,
      @NonNull TextView tvDisplayName, @NonNull TextView tvFirmware, @NonNull TextView tvHardwareKey,
      @NonNull TextView tvIpAddress, @NonNull TextView tvLicence, @NonNull TextView tvMacAddress,
      @NonNull TextView tvModel, @NonNull TextView tvNamePlayer,
      @NonNull TextView tvTornerexFolderSpace, @NonNull TextView tvTornerexReleaseDate,
      @NonNull TextView tvTornerexVersion, @NonNull TextView tvRegister,
      @NonNull TextView tvScheduleStatus, @NonNull TextView tvScheduleStatusId,
      @NonNull TextView tvScheduleStatusTime, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvSpaceUsed, @NonNull TextView tvTitle, @NonNull TextView tvTitleLog,
      @NonNull TextView tvTotalSpace) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clRootLog = clRootLog;
    this.clToolbar = clToolbar;
    this.icAndroidInformation = icAndroidInformation;
    this.ivClose = ivClose;
    this.ivDownloadLog = ivDownloadLog;
    this.mbDownloadLog = mbDownloadLog;
    this.rvLogStatus = rvLogStatus;
    this.tvAndroidVersion = tvAndroidVersion;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvCmsUrl = tvCmsUrl;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDefaultLayoutId = tvDefaultLayoutId;
    this.tvDefaultLayoutTime = tvDefaultLayoutTime;
    this.tvDeviceId = tvDeviceId;
    this.tvDisplayName = tvDisplayName;
    this.tvFirmware = tvFirmware;
    this.tvHardwareKey = tvHardwareKey;
    this.tvIpAddress = tvIpAddress;
    this.tvLicence = tvLicence;
    this.tvMacAddress = tvMacAddress;
    this.tvModel = tvModel;
    this.tvNamePlayer = tvNamePlayer;
    this.tvTornerexFolderSpace = tvTornerexFolderSpace;
    this.tvTornerexReleaseDate = tvTornerexReleaseDate;
    this.tvTornerexVersion = tvTornerexVersion;
    this.tvRegister = tvRegister;
    this.tvScheduleStatus = tvScheduleStatus;
    this.tvScheduleStatusId = tvScheduleStatusId;
    this.tvScheduleStatusTime = tvScheduleStatusTime;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSpaceUsed = tvSpaceUsed;
    this.tvTitle = tvTitle;
    this.tvTitleLog = tvTitleLog;
    this.tvTotalSpace = tvTotalSpace;
  }

  /**
   * Returns the view that was passed to bind; when inflate was called with attachToParent true,
   * this view is already a child of that parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static ViewStatusInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is nullable, but when attachToParent is true a null parent makes parent.addView throw a
   * NullPointerException, so pass true only together with a real parent.
   */
  @NonNull
  public static ViewStatusInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. parent is still
    // passed so that its layout params are generated for the root, and inflate returns the
    // layout's own root rather than parent, which is the view bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.view_status_information, parent, false);
    // Attaching is done by hand after inflation so the returned root stays the layout root;
    // addView places it after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, for example one included in another layout. rootView
   * must be a LinearLayout, or the cast below throws ClassCastException before any lookup runs.
   */
  @NonNull
  public static ViewStatusInformationBinding bind(@NonNull View rootView) {
    LinearLayout clRoot = (LinearLayout) rootView;

    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed and can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out of this block on the first null, which skips the
    // constructor. Lookups run in the order written, so when several views are missing only the
    // earliest is reported; if tv_model and tv_title were both absent, for example, the message
    // would name tv_model.
    missingId: {
      id = R.id.cl_root_log;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, which is why the root's own view, clRoot, is cast rather than looked up.
      ConstraintLayout clRootLog = ViewBindings.findChildViewById(rootView, id);
      if (clRootLog == null) {
        break missingId;
      }

      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.ic_android_information;
      // Found as a plain View because only the nested binding is stored; the next step checks its
      // own required children.
      View icAndroidInformation = ViewBindings.findChildViewById(rootView, id);
      if (icAndroidInformation == null) {
        break missingId;
      }
      // Runs inside the block, so if the nested bind throws, its exception propagates directly and
      // none of the lookups after this point run.
      ViewAndroidInformationBinding binding_icAndroidInformation = ViewAndroidInformationBinding.bind(icAndroidInformation);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_download_log;
      ImageView ivDownloadLog = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadLog == null) {
        break missingId;
      }

      id = R.id.mb_download_log;
      MaterialButton mbDownloadLog = ViewBindings.findChildViewById(rootView, id);
      if (mbDownloadLog == null) {
        break missingId;
      }

      id = R.id.rv_log_status;
      RecyclerView rvLogStatus = ViewBindings.findChildViewById(rootView, id);
      if (rvLogStatus == null) {
        break missingId;
      }

      id = R.id.tv_android_version;
      TextView tvAndroidVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidVersion == null) {
        break missingId;
      }

      id = R.id.tv_available_space;
      TextView tvAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_cms_url;
      TextView tvCmsUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCmsUrl == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_default_layout_id;
      TextView tvDefaultLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLayoutId == null) {
        break missingId;
      }

      id = R.id.tv_default_layout_time;
      TextView tvDefaultLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultLayoutTime == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_display_name;
      TextView tvDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayName == null) {
        break missingId;
      }

      id = R.id.tv_firmware;
      TextView tvFirmware = ViewBindings.findChildViewById(rootView, id);
      if (tvFirmware == null) {
        break missingId;
      }

      id = R.id.tv_hardware_key;
      TextView tvHardwareKey = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareKey == null) {
        break missingId;
      }

      id = R.id.tv_ip_address;
      TextView tvIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvIpAddress == null) {
        break missingId;
      }

      id = R.id.tv_licence;
      TextView tvLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvLicence == null) {
        break missingId;
      }

      id = R.id.tv_mac_address;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name_player;
      TextView tvNamePlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePlayer == null) {
        break missingId;
      }

      id = R.id.tv_tornerex_folder_space;
      TextView tvTornerexFolderSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTornerexFolderSpace == null) {
        break missingId;
      }

      id = R.id.tv_tornerex_release_date;
      TextView tvTornerexReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTornerexReleaseDate == null) {
        break missingId;
      }

      id = R.id.tv_tornerex_version;
      TextView tvTornerexVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTornerexVersion == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status;
      TextView tvScheduleStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatus == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status_id;
      TextView tvScheduleStatusId = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatusId == null) {
        break missingId;
      }

      id = R.id.tv_schedule_status_time;
      TextView tvScheduleStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleStatusTime == null) {
        break missingId;
      }

      id = R.id.tv_serial_number;
      TextView tvSerialNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tv_space_used;
      TextView tvSpaceUsed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceUsed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_log;
      TextView tvTitleLog = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLog == null) {
        break missingId;
      }

      id = R.id.tv_total_space;
      // The last required view. Once it is found, every local holds a non-null view and the
      // constructor can run.
      TextView tvTotalSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalSpace == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clRoot, so both fields reference
      // the same LinearLayout.
      return new ViewStatusInformationBinding((LinearLayout) rootView, clRoot, clRootLog, clToolbar,
          binding_icAndroidInformation, ivClose, ivDownloadLog, mbDownloadLog, rvLogStatus,
          tvAndroidVersion, tvAvailableSpace, tvCmsUrl, tvCurrentTime, tvDefaultLayoutId,
          tvDefaultLayoutTime, tvDeviceId, tvDisplayName, tvFirmware, tvHardwareKey, tvIpAddress,
          tvLicence, tvMacAddress, tvModel, tvNamePlayer, tvTornerexFolderSpace, tvTornerexReleaseDate,
          tvTornerexVersion, tvRegister, tvScheduleStatus, tvScheduleStatusId, tvScheduleStatusTime,
          tvSerialNumber, tvSpaceUsed, tvTitle, tvTitleLog, tvTotalSpace);
    }
    // Reached only through a break, never after a successful return. getResourceName turns the
    // numeric ID into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException with the missing resource name appended; no
    // partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
