/*
 * Returns a new PictureInPictureParams.Builder from a static method, giving one fresh builder per
 * call.
 */
package com.tornerex.player.player.activity;

import android.app.PictureInPictureParams;

public final class MainActivity$$ExternalSyntheticApiModelOutline5 {
    public static PictureInPictureParams.Builder m() {
        return new PictureInPictureParams.Builder();
    }
}
