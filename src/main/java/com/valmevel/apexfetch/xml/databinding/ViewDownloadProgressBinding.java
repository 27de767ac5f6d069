/*
 * Holds typed references to the progress bar and two text views of the view_download_progress
 * layout, whose root must be a LinearLayout. Both inflate overloads inflate that layout and pass
 * its root to bind, which finds each child by id and either builds the holder or throws naming the
 * first id it could not find.
 */
package com.valmevel.apexfetch.xml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valmevel.apexfetch.xml.R;

public final class ViewDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBytes;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so bind is the only way to build one and every field is non-null once built.
   */
  private ViewDownloadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBytes, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvBytes = tvBytes;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownloadProgressBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so a missing one can be reported
    int id;
    // Lookups run in the order progressBar, tvBytes, tvStatus; the first null breaks out with id
    // still holding that view's id, so only one missing id is ever reported.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvBytes;
      TextView tvBytes = ViewBindings.findChildViewById(rootView, id);
      if (tvBytes == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewDownloadProgressBinding((LinearLayout) rootView, progressBar, tvBytes,
          tvStatus);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
