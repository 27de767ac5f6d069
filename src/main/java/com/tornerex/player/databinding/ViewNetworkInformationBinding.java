/*
 * Binds a layout rooted in a LinearLayout to typed fields for two buttons, a ConstraintLayout
 * container, an image view and three text views. The inflate overloads inflate the layout and pass
 * it to bind. bind resolves each ID in a fixed order and throws on the first one missing, so a
 * returned instance never holds a null view. The root is not exposed as a public field; callers
 * reach it only through getRoot.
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

public final class ViewNetworkInformationBinding implements ViewBinding {
    /**
     * Root of the bound layout, supplied by bind after it casts the incoming view to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnNetworkTest;

    @NonNull
    public final MaterialButton btnTestServer;

    @NonNull
    public final ConstraintLayout clToolbar;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvServerTest;

    @NonNull
    public final TextView tvStatusServer;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after confirming that all seven lookups returned views.
     */
    private ViewNetworkInformationBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialButton btnNetworkTest, @NonNull MaterialButton btnTestServer,
            @NonNull ConstraintLayout clToolbar, @NonNull ImageView ivClose,
            @NonNull TextView tvServerTest, @NonNull TextView tvStatusServer,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNetworkTest = btnNetworkTest;
        this.btnTestServer = btnTestServer;
        this.clToolbar = clToolbar;
        this.ivClose = ivClose;
        this.tvServerTest = tvServerTest;
        this.tvStatusServer = tvStatusServer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNetworkInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment, so the returned root is detached and
        // has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewNetworkInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never forwarded to the inflater, so root is always the layout's own
        // top view. A true flag requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.view_network_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewNetworkInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ID is assigned before each lookup so a break leaves it naming the view that
            // failed. Because checks run in this order, if both btn_network_test and tv_title are
            // absent, only btn_network_test is reported.
            id = R.id.btn_network_test;
            MaterialButton btnNetworkTest = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnNetworkTest == null) {
                break missingId;
            }

            id = R.id.btn_test_server;
            MaterialButton btnTestServer = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTestServer == null) {
                break missingId;
            }

            id = R.id.cl_toolbar;
            ConstraintLayout clToolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clToolbar == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.tv_server_test;
            TextView tvServerTest = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvServerTest == null) {
                break missingId;
            }

            id = R.id.tv_status_server;
            TextView tvStatusServer = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStatusServer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast only here, after every child lookup. A missing child is therefore
            // reported before a non-LinearLayout root would raise ClassCastException.
            return new ViewNetworkInformationBinding((LinearLayout) rootView, btnNetworkTest,
                    btnTestServer, clToolbar, ivClose, tvServerTest, tvStatusServer, tvTitle);
        }
        // Converts the recorded numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
