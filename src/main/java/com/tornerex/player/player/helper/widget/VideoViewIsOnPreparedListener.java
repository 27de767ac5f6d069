/*
 * Single-method callback that receives a prepared flag as a boolean.
 */
package com.tornerex.player.player.helper.widget;

public interface VideoViewIsOnPreparedListener {
    void setPrepared(boolean isPrepared);
}
