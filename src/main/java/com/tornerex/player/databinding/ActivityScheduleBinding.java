/*
 * Binds the activity_schedule layout, whose root is a SwipeRefreshLayout holding a single
 * RecyclerView. inflate builds the tree and delegates to bind, which finds rv_schedule by id and
 * exposes the root twice, through getRoot and as swipeRefresh.
 */
package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornerex.player.R;

public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvSchedule;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityScheduleBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView rvSchedule, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.rvSchedule = rvSchedule;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    // parent must be non-null when this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the larger bindings, the child lookup comes before the root cast, so a missing
      // rv_schedule is reported as NullPointerException even when the root has the wrong type.
      id = R.id.rv_schedule;
      RecyclerView rvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rvSchedule == null) {
        break missingId;
      }

      // No lookup: the root itself is the refresh layout, so swipeRefresh and getRoot return the
      // same object.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      return new ActivityScheduleBinding((SwipeRefreshLayout) rootView, rvSchedule, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
