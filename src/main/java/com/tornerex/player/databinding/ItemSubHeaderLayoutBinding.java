/*
 * Wraps the item_sub_header_layout view, whose root is itself a TextView. The binding's single
 * view field and its root are therefore one object, and no child lookup is needed.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tornerex.player.R;

public final class ItemSubHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private ItemSubHeaderLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sub_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubHeaderLayoutBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of ID lookups, since there are no children to search.
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search is done: the title is the root. The cast throws ClassCastException if the inflated
    // root is not a TextView.
    TextView tvTitle = (TextView) rootView;

    return new ItemSubHeaderLayoutBinding((TextView) rootView, tvTitle);
  }
}
