/*
 * Binds the dialog_progress layout: a CardView root with a header TextView and a pbLoading
 * ProgressBar. The inflate overloads create the tree, optionally add it to parent and pass it to
 * bind. bind looks up header, then pb_loading, and throws an exception naming the first one that
 * is missing.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.player.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView header;

  @NonNull
  public final ProgressBar pbLoading;

  private DialogProgressBinding(@NonNull CardView rootView, @NonNull TextView header,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.header = header;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the CardView root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Reached only after header was found, so if both views are missing the error names header.
      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, after both children were
      // found.
      return new DialogProgressBinding((CardView) rootView, header, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
