/*
 * A RecyclerView that touch and fling cannot move while scrolling is disabled, so only the
 * player's slide timer changes its position (scrollToPosition still works).
 */
package com.tornerex.player.player.helper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NonScrollableRecyclerView extends RecyclerView {
    private boolean scrollingEnabled = false;

    public NonScrollableRecyclerView(Context context) {
        super(context);
    }

    public void setScrollingEnabled(boolean enabled) {
        scrollingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return scrollingEnabled && super.onInterceptTouchEvent(e);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return scrollingEnabled && super.onTouchEvent(e);
    }
}
