/*
 * Inflates or wraps a layout whose root is a LinearLayout and exposes its four text input layouts
 * and four edit texts as final typed fields. Both inflate overloads funnel into bind. bind looks
 * up each child by ID, stops at the first ID not found and throws a NullPointerException naming
 * that resource. Otherwise it passes every view to the private constructor, so an instance only
 * ever exists with every field populated.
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

public final class ViewGitInformationBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. The same object is also published as
     * llRootGitInformation, because bind casts the incoming root for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRootGitInformation;

    @NonNull
    public final TextInputEditText tieBranchName;

    @NonNull
    public final TextInputEditText tieCommitDate;

    @NonNull
    public final TextInputEditText tieCommitId;

    @NonNull
    public final TextInputEditText tieNameUser;

    @NonNull
    public final TextInputLayout tilBranchName;

    @NonNull
    public final TextInputLayout tilCommitDate;

    @NonNull
    public final TextInputLayout tilCommitId;

    @NonNull
    public final TextInputLayout tilNameUser;

    /**
     * Private so that bind is the only way to build an instance, which means every argument has
     * already been checked non-null before it is assigned.
     */
    private ViewGitInformationBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llRootGitInformation, @NonNull TextInputEditText tieBranchName,
            @NonNull TextInputEditText tieCommitDate, @NonNull TextInputEditText tieCommitId,
            @NonNull TextInputEditText tieNameUser, @NonNull TextInputLayout tilBranchName,
            @NonNull TextInputLayout tilCommitDate, @NonNull TextInputLayout tilCommitId,
            @NonNull TextInputLayout tilNameUser) {
        this.rootView = rootView;
        this.llRootGitInformation = llRootGitInformation;
        this.tieBranchName = tieBranchName;
        this.tieCommitDate = tieCommitDate;
        this.tieCommitId = tieCommitId;
        this.tieNameUser = tieNameUser;
        this.tilBranchName = tilBranchName;
        this.tilCommitDate = tilCommitDate;
        this.tilCommitId = tilCommitId;
        this.tilNameUser = tilNameUser;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGitInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewGitInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attachment
        // is always false here and done separately below, so bind always receives the layout's own
        // root rather than the parent. When attachToParent is true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.view_git_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewGitInformationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself is cast, not searched for. A root of any other type fails here with
            // ClassCastException before any child lookup runs.
            LinearLayout llRootGitInformation = (LinearLayout) rootView;

            // Each step stores the ID before the lookup so that, after a break, id holds the first
            // one not found. For example, if tie_branch_name exists but tie_commit_date does not,
            // the second check breaks with id equal to R.id.tie_commit_date, and the later IDs are
            // never examined.
            id = R.id.tie_branch_name;
            TextInputEditText tieBranchName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieBranchName == null) {
                break missingId;
            }

            id = R.id.tie_commit_date;
            TextInputEditText tieCommitDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieCommitDate == null) {
                break missingId;
            }

            id = R.id.tie_commit_id;
            TextInputEditText tieCommitId = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieCommitId == null) {
                break missingId;
            }

            id = R.id.tie_name_user;
            TextInputEditText tieNameUser = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (tieNameUser == null) {
                break missingId;
            }

            id = R.id.til_branch_name;
            TextInputLayout tilBranchName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilBranchName == null) {
                break missingId;
            }

            id = R.id.til_commit_date;
            TextInputLayout tilCommitDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilCommitDate == null) {
                break missingId;
            }

            id = R.id.til_commit_id;
            TextInputLayout tilCommitId = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilCommitId == null) {
                break missingId;
            }

            id = R.id.til_name_user;
            TextInputLayout tilNameUser = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (tilNameUser == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded. Each cast above assumes the view
            // carrying that ID has the expected widget type.
            return new ViewGitInformationBinding((LinearLayout) rootView, llRootGitInformation,
                    tieBranchName, tieCommitDate, tieCommitId, tieNameUser, tilBranchName, tilCommitDate,
                    tilCommitId, tilNameUser);
        }
        // Reachable only through a break. getResourceName turns the numeric ID into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
