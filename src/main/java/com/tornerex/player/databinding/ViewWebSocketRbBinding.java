/*
 * Binds the view_web_socket_rb layout, whose root is a ConstraintLayout, to two LinearLayout
 * containers and two MaterialSwitch controls held in final fields. Both inflate overloads funnel
 * into bind. bind looks up each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.tornerex.player.R;

public final class ViewWebSocketRbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llSingleMultiple;

  @NonNull
  public final LinearLayout llSocketClient;

  @NonNull
  public final MaterialSwitch msMasterSlave;

  @NonNull
  public final MaterialSwitch msSingleSync;

  private ViewWebSocketRbBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llSingleMultiple, @NonNull LinearLayout llSocketClient,
      @NonNull MaterialSwitch msMasterSlave, @NonNull MaterialSwitch msSingleSync) {
    this.rootView = rootView;
    this.llSingleMultiple = llSingleMultiple;
    this.llSocketClient = llSocketClient;
    this.msMasterSlave = msMasterSlave;
    this.msSingleSync = msSingleSync;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWebSocketRbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWebSocketRbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout. A given parent only supplies layout params until the addView below, and a
    // true attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.view_web_socket_rb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not looked up but cast to ConstraintLayout in the return statement. A root of
   * another type therefore fails with ClassCastException only after all four children have been
   * found.
   */
  @NonNull
  public static ViewWebSocketRbBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup, control leaves this block with id still set to that child's ID.
    // For example, a missing ms_master_slave is reported even if ms_single_sync is also absent.
    missingId: {
      id = R.id.ll_single_multiple;
      LinearLayout llSingleMultiple = ViewBindings.findChildViewById(rootView, id);
      if (llSingleMultiple == null) {
        break missingId;
      }

      id = R.id.ll_socket_client;
      LinearLayout llSocketClient = ViewBindings.findChildViewById(rootView, id);
      if (llSocketClient == null) {
        break missingId;
      }

      id = R.id.ms_master_slave;
      MaterialSwitch msMasterSlave = ViewBindings.findChildViewById(rootView, id);
      if (msMasterSlave == null) {
        break missingId;
      }

      id = R.id.ms_single_sync;
      MaterialSwitch msSingleSync = ViewBindings.findChildViewById(rootView, id);
      if (msSingleSync == null) {
        break missingId;
      }

      return new ViewWebSocketRbBinding((ConstraintLayout) rootView, llSingleMultiple,
          llSocketClient, msMasterSlave, msSingleSync);
    }
    // Reached only after a break; the exception names the resource, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
