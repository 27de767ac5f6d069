/*
 * Gives every RecyclerView item the same fixed pixel spacing on each side, whatever its position
 * in the list.
 */
package com.tornerex.player.player.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ListItemDecorationHelper extends RecyclerView.ItemDecoration {
    public final int horizontalSpaceLeft;
    public final int horizontalSpaceRight;
    public final int horizontalSpaceTop;
    public final int horizontalSpaceBottom;
    public ListItemDecorationHelper(int left, int right,int top, int bottom) {
        horizontalSpaceLeft = left;
        horizontalSpaceRight = right;
        horizontalSpaceTop = top;
        horizontalSpaceBottom = bottom;
    }
    /**
     * RecyclerView calls this for each child during layout and adds the offsets around it, so
     * neighbouring items end up bottom plus top, or right plus left, pixels apart.
     */
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.left = horizontalSpaceLeft;
        outRect.right = horizontalSpaceRight;
        outRect.top = horizontalSpaceTop;
        outRect.bottom = horizontalSpaceBottom;
    }
}
