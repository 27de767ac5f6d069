/*
 * Binds the dialog_preview layout, a FrameLayout root holding one ShapeableImageView, which is its
 * only required child. inflate creates the tree detached, adds it to parent when asked and hands
 * it to bind. bind throws an exception naming dialog_preview_image_view if that view is absent.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.tornerex.player.R;

public final class DialogPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView dialogPreviewImageView;

  private DialogPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView dialogPreviewImageView) {
    this.rootView = rootView;
    this.dialogPreviewImageView = dialogPreviewImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_preview, parent, false);
    // With attachToParent true, parent must be non-null. The tree is added manually after
    // inflation so that bind receives the FrameLayout root rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dialog_preview_image_view;
      // The search covers only the root's descendants, so the image view cannot be the root
      // itself.
      ShapeableImageView dialogPreviewImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPreviewImageView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a FrameLayout, even though the image view
      // was found.
      return new DialogPreviewBinding((FrameLayout) rootView, dialogPreviewImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
