/*
 * Binds the device-information layout, with its toolbar, close icon, two switches and three text
 * views, to typed final fields. inflate builds the tree, bind resolves each required child by ID
 * in a fixed order, and the private constructor stores the results. The root is kept twice, as
 * rootView and as clRoot, so both point to the same LinearLayout. A missing child stops bind at
 * the first gap with a NullPointerException naming that ID.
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

import com.google.android.material.materialswitch.MaterialSwitch;
import com.tornerex.player.R;

/**
 * A view binding class for the layout {@code view_device_information.xml}.
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ViewDeviceInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * always return the same object.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaterialSwitch msAutoDelete;

  @NonNull
  public final MaterialSwitch msShowMemory;

  @NonNull
  public final TextView tvDisplayInformation;

  @NonNull
  public final TextView tvMemoryInformation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so instances come only from bind, which has already found every argument; no checks
   * are repeated here.
   */
  private ViewDeviceInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clRoot, @NonNull ConstraintLayout clToolbar,
      @NonNull ImageView ivClose, @NonNull MaterialSwitch msAutoDelete,
      @NonNull MaterialSwitch msShowMemory, @NonNull TextView tvDisplayInformation,
      @NonNull TextView tvMemoryInformation, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.clToolbar = clToolbar;
    this.ivClose = ivClose;
    this.msAutoDelete = msAutoDelete;
    this.msShowMemory = msShowMemory;
    this.tvDisplayInformation = tvDisplayInformation;
    this.tvMemoryInformation = tvMemoryInformation;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding for layout {@code view_device_information}
   * using the provided {@code layoutInflater} without being attached to a parent.
   *
   * @param layoutInflater this view inflater is used to inflate the views in the binding
   * @return new view binding
   */
  @NonNull
  public static ViewDeviceInformationBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate layout {@code view_device_information}, attached to {@code parent} using
   * the provided {@code layoutInflater} if {@code attachToParent} is set to {@code true}.
   *
   * @param layoutInflater this view inflater is used to inflate the views in the binding
   * @param parent the parent whom the root view of this layout will be added when inflated
   * @param attachToParent Whether the inflated root view should be attached to {@code parent}
   * @return new view binding
   */
  @NonNull
  public static ViewDeviceInformationBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the layout root, not the parent; the parent,
    // when given, still supplies layout params for the root.
    View root = layoutInflater.inflate(R.layout.view_device_information, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind a new view hierarchy to the given {@code rootView}.
   *
   * @param rootView view where a binding should be created
   * @return new view binding
   * @throws NullPointerException if any required view has a null value
   */
  @NonNull
  public static ViewDeviceInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      // Taken from the root by cast rather than by lookup, because findChildViewById only searches
      // below the root. It assigns no id, so it can never be the ID reported as missing; a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout clRoot = (LinearLayout) rootView;

      // Lookup order decides which ID is reported: the first absent view among cl_toolbar,
      // iv_close, ms_auto_delete, ms_show_memory, tv_display_information, tv_memory_information
      // and tv_title wins.
      id = R.id.cl_toolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ms_auto_delete;
      MaterialSwitch msAutoDelete = ViewBindings.findChildViewById(rootView, id);
      if (msAutoDelete == null) {
        break missingId;
      }

      id = R.id.ms_show_memory;
      MaterialSwitch msShowMemory = ViewBindings.findChildViewById(rootView, id);
      if (msShowMemory == null) {
        break missingId;
      }

      id = R.id.tv_display_information;
      TextView tvDisplayInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayInformation == null) {
        break missingId;
      }

      id = R.id.tv_memory_information;
      TextView tvMemoryInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvMemoryInformation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly; the three TextView parameters share a
      // type, so swapping two of them would still compile but bind the wrong views.
      return new ViewDeviceInformationBinding((LinearLayout) rootView, clRoot, clToolbar, ivClose,
          msAutoDelete, msShowMemory, tvDisplayInformation, tvMemoryInformation, tvTitle);
    }
    // Reached only through a break, when id holds the missing view's ID. Example: if every view
    // except ms_show_memory is present, the first three lookups succeed, id becomes
    // R.id.ms_show_memory, the block exits, and the message ends with ":id/ms_show_memory".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null to honour the @NonNull return type; only the first missing
    // ID is reported even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
