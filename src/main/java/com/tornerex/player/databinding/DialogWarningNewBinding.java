/*
 * Binds the views of the dialog_warning_new layout to typed final fields, so callers reach them
 * without repeated lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every required child by ID and only then calls the private constructor. The
 * binding keeps no state beyond references set once. A layout lacking any listed ID fails fast
 * with a NullPointerException naming that ID, rather than yielding a partly filled binding.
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

import com.google.android.material.button.MaterialButton;
import com.tornerex.player.R;

public final class DialogWarningNewBinding implements ViewBinding {
  /**
   * The top element of the layout must be a LinearLayout, because bind casts the root to that type
   * and throws ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnPrimary;

  @NonNull
  public final MaterialButton btnSecondary;

  @NonNull
  public final ConstraintLayout clButton;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so clRoot and getRoot() return
   * the same object.
   */
  @NonNull
  public final LinearLayout clRoot;

  @NonNull
  public final ConstraintLayout clToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarningDescription;

  @NonNull
  public final TextView tvWarningLabel;

  private DialogWarningNewBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnPrimary,
      @NonNull MaterialButton btnSecondary, @NonNull ConstraintLayout clButton,
      @NonNull LinearLayout clRoot, @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivClose,
      @NonNull ImageView ivWarning, @NonNull LinearLayout linearLayout2,
      @NonNull TextView tvTitle, @NonNull TextView tvWarningDescription,
      @NonNull TextView tvWarningLabel) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.clButton = clButton;
    this.clRoot = clRoot;
    this.clToolbar = clToolbar;
    this.ivClose = ivClose;
    this.ivWarning = ivWarning;
    this.linearLayout2 = linearLayout2;
    this.tvTitle = tvTitle;
    this.tvWarningDescription = tvWarningDescription;
    this.tvWarningLabel = tvWarningLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the parent only supplies layout
    // parameters during inflation. When attachToParent is true, parent must be non-null or the
    // addView call throws.
    View root = inflater.inflate(R.layout.dialog_warning_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. When a check breaks out of this block, id
    // still names the first view that came back null, and later views are never searched.
    missingId: {
      id = R.id.btn_primary;
      MaterialButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.btn_secondary;
      MaterialButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.cl_button;
      ConstraintLayout clButton = ViewBindings.findChildViewById(rootView, id);
      if (clButton == null) {
        break missingId;
      }

      LinearLayout clRoot = (LinearLayout) rootView;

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

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warning_description;
      TextView tvWarningDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningDescription == null) {
        break missingId;
      }

      id = R.id.tv_warning_label;
      TextView tvWarningLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningLabel == null) {
        break missingId;
      }

      return new DialogWarningNewBinding((LinearLayout) rootView, btnPrimary, btnSecondary,
          clButton, clRoot, clToolbar, ivClose, ivWarning, linearLayout2, tvTitle,
          tvWarningDescription, tvWarningLabel);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // btn_primary exists but btn_secondary does not, the message reads "Missing required view with
    // ID: <package>:id/btn_secondary".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
