/*
 * A VideoView that fills the size its parent gives it, ignoring the video's aspect ratio: the
 * "stretch" scale type of a video item.
 */
package com.tornerex.player.player.helper.widget;

import android.content.Context;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
