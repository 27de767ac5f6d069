/*
 * Binds the viewpager_play_list layout, a LinearLayout root with one required LinearLayout child,
 * lyt_view_pager, so callers get both views from one object. Every inflation path goes through
 * bind, which throws a NullPointerException naming lyt_view_pager if that child is absent.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.player.R;

public final class ViewpagerPlayListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lytViewPager;

  private ViewpagerPlayListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytViewPager) {
    this.rootView = rootView;
    this.lytViewPager = lytViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflation keeps the returned view the layout root; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.viewpager_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerPlayListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lyt_view_pager;
      LinearLayout lytViewPager = ViewBindings.findChildViewById(rootView, id);
      if (lytViewPager == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a root that is not a LinearLayout but
      // does contain lyt_view_pager fails here with ClassCastException.
      return new ViewpagerPlayListBinding((LinearLayout) rootView, lytViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
