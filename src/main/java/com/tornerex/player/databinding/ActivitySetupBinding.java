package com.tornerex.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.tornerex.player.R;

public final class ActivitySetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final MaterialCardView mcRoot;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final ViewAccountInformationBinding vAccountInformation;

  private ActivitySetupBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot, @NonNull MaterialCardView mcRoot, @NonNull TextView tvVersion, @NonNull ViewAccountInformationBinding vAccountInformation) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.mcRoot = mcRoot;
    this.tvVersion = tvVersion;
    this.vAccountInformation = vAccountInformation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.mc_root;
      MaterialCardView mcRoot = ViewBindings.findChildViewById(rootView, id);
      if (mcRoot == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.v_account_information;
      View vAccountInformation = ViewBindings.findChildViewById(rootView, id);
      if (vAccountInformation == null) {
        break missingId;
      }
      ViewAccountInformationBinding binding_vAccountInformation = ViewAccountInformationBinding.bind(vAccountInformation);

      return new ActivitySetupBinding((ConstraintLayout) rootView, clRoot, mcRoot, tvVersion, binding_vAccountInformation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
