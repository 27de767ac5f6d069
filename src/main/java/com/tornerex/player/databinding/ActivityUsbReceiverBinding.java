package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.player.R;

public final class ActivityUsbReceiverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivUsb;

  @NonNull
  public final ProgressBar pbUsbProgress;

  @NonNull
  public final TextView tvUsbStatus;

  private ActivityUsbReceiverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUsb,
      @NonNull ProgressBar pbUsbProgress, @NonNull TextView tvUsbStatus) {
    this.rootView = rootView;
    this.ivUsb = ivUsb;
    this.pbUsbProgress = pbUsbProgress;
    this.tvUsbStatus = tvUsbStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsbReceiverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsbReceiverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usb_receiver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsbReceiverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_usb;
      ImageView ivUsb = ViewBindings.findChildViewById(rootView, id);
      if (ivUsb == null) {
        break missingId;
      }

      id = R.id.pb_usb_progress;
      ProgressBar pbUsbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbUsbProgress == null) {
        break missingId;
      }

      id = R.id.tv_usb_status;
      TextView tvUsbStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUsbStatus == null) {
        break missingId;
      }

      return new ActivityUsbReceiverBinding((LinearLayout) rootView, ivUsb, pbUsbProgress,
          tvUsbStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
