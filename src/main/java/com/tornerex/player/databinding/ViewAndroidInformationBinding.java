/*
 * Binds the Android-information layout, whose only required child is a single TextView, to a typed
 * object. inflate builds the tree, bind checks for that child, and the private constructor stores
 * the root and the text view.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.player.R;

/**
 * A view binding class for the layout {@code view_android_information.xml}.
 * <p>To get an instance of this class, call {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
 */
public final class ViewAndroidInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAndroidInformation;

  /**
   * Private so that only bind, after its null check, can create an instance.
   */
  private ViewAndroidInformationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAndroidInformation) {
    this.rootView = rootView;
    this.tvAndroidInformation = tvAndroidInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view binding for layout {@code view_android_information}
   * using the provided {@code layoutInflater} without being attached to a parent.
   *
   * @param layoutInflater this view inflater is used to inflate the views in the binding
   * @return new view binding
   */
  @NonNull
  public static ViewAndroidInformationBinding inflate(@NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, null, false);
  }

  /**
   * Inflate layout {@code view_android_information}, attached to {@code parent} using
   * the provided {@code layoutInflater} if {@code attachToParent} is set to {@code true}.
   *
   * @param layoutInflater this view inflater is used to inflate the views in the binding
   * @param parent the parent whom the root view of this layout will be added when inflated
   * @param attachToParent Whether the inflated root view should be attached to {@code parent}
   * @return new view binding
   */
  @NonNull
  public static ViewAndroidInformationBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent; the
    // parent is still used to generate layout params, and attaching happens separately below.
    View root = layoutInflater.inflate(R.layout.view_android_information, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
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
  public static ViewAndroidInformationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.tv_android_information;
      TextView tvAndroidInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAndroidInformation == null) {
        break missingId;
      }

      // Casting the root assumes this layout's top element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ViewAndroidInformationBinding((LinearLayout) rootView, tvAndroidInformation);
    }
    // Reached only when tv_android_information is absent, since it is the sole lookup, so the
    // message always ends with that view's ":id/tv_android_information" resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
