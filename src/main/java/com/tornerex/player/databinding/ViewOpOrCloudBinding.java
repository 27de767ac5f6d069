/*
 * Wraps a LinearLayout-rooted layout that holds two nested linear layouts and two text input
 * layouts with their edit texts, exposing each as a final field. inflate produces the view and
 * delegates to bind. bind checks each required ID in order and throws a NullPointerException
 * naming the first one absent. The root is published twice: through getRoot and as llOpOrCloud.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornerex.player.R;

public final class ViewOpOrCloudBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llCloudOrOp;

    @NonNull
    public final LinearLayout llOpInput;

    /**
     * Same object as rootView. bind assigns the root to it directly instead of searching for a
     * child.
     */
    @NonNull
    public final LinearLayout llOpOrCloud;

    @NonNull
    public final TextInputEditText tieOpKey;

    @NonNull
    public final TextInputEditText tieOpServerAddress;

    @NonNull
    public final TextInputLayout tilOpKey;

    @NonNull
    public final TextInputLayout tilOpServerAddress;

    /**
     * Reachable only from bind, so callers cannot build an instance with missing views.
     */
    private ViewOpOrCloudBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llCloudOrOp, @NonNull LinearLayout llOpInput,
            @NonNull LinearLayout llOpOrCloud, @NonNull TextInputEditText tieOpKey,
            @NonNull TextInputEditText tieOpServerAddress, @NonNull TextInputLayout tilOpKey,
            @NonNull TextInputLayout tilOpServerAddress) {
        this.rootView = rootView;
        this.llCloudOrOp = llCloudOrOp;
        this.llOpInput = llOpInput;
        this.llOpOrCloud = llOpOrCloud;
        this.tieOpKey = tieOpKey;
        this.tieOpServerAddress = tieOpServerAddress;
        this.tilOpKey = tilOpKey;
        this.tilOpServerAddress = tilOpServerAddress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOpOrCloudBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, producing a detached root with no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOpOrCloudBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own top view so bind can
        // cast it. Attaching is done manually afterwards and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_op_or_cloud, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOpOrCloudBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup so a break carries the failing ID to the exception
            // below. For example, if ll_op_input is absent, the second check breaks with id equal
            // to R.id.ll_op_input.
            id = R.id.ll_cloud_or_op;
            LinearLayout llCloudOrOp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llCloudOrOp == null) {
                break missingId;
            }

            id = R.id.ll_op_input;
            LinearLayout llOpInput = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOpInput == null) {
                break missingId;
            }

            // The root cast sits between child lookups. A non-LinearLayout root throws
            // ClassCastException here, after ll_cloud_or_op and ll_op_input were found but before
            // the edit text IDs are checked.
            LinearLayout llOpOrCloud = (LinearLayout) rootView;

            id = R.id.tie_op_key;
            TextInputEditText tieOpKey = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieOpKey == null) {
                break missingId;
            }

            id = R.id.tie_op_server_address;
            TextInputEditText tieOpServerAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieOpServerAddress == null) {
                break missingId;
            }

            id = R.id.til_op_key;
            TextInputLayout tilOpKey = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilOpKey == null) {
                break missingId;
            }

            id = R.id.til_op_server_address;
            TextInputLayout tilOpServerAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilOpServerAddress == null) {
                break missingId;
            }

            return new ViewOpOrCloudBinding((LinearLayout) rootView, llCloudOrOp, llOpInput,
                    llOpOrCloud, tieOpKey, tieOpServerAddress, tilOpKey, tilOpServerAddress);
        }
        // Reached only by a break. The message includes the full resource name of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
