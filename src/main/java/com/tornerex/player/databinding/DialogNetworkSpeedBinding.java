/*
 * Gives typed references to the views of the dialog_network_speed layout: a toolbar with a close
 * icon and title, a separator, a progress bar and a WebView under a ConstraintLayout root. The
 * inflate overloads create the tree and pass it to bind, which looks up each required child in
 * order and throws an exception naming the first missing id. rlayout is not looked up by id at
 * all; it is the root itself, so it and getRoot return the same object.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.player.R;

public final class DialogNetworkSpeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, taken by casting the bound view rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rlayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  @NonNull
  public final WebView webView;

  private DialogNetworkSpeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout rlayout,
      @NonNull TextView tvTitle, @NonNull View vSeparator, @NonNull WebView webView) {
    this.rootView = rootView;
    this.clToolbar = clToolbar;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.rlayout = rlayout;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, so that the returned view is the layout
    // root rather than parent; parent is still used for layout params.
    View root = inflater.inflate(R.layout.dialog_network_speed, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkSpeedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // No null check is needed because the root is always present. The cast fails with
      // ClassCastException if the root is not a ConstraintLayout, before the remaining lookups
      // run.
      ConstraintLayout rlayout = (ConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new DialogNetworkSpeedBinding((ConstraintLayout) rootView, clToolbar, ivClose,
          progressBar, rlayout, tvTitle, vSeparator, webView);
    }
    // id is the first id not found; for example, if the five lookups before it succeeded, the
    // message names webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
