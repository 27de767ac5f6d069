/*
 * Holds the string keys that name the transition effects (fades, flips and scrolls) as shared
 * constants, with no logic of its own.
 */
package com.tornerex.player.player.helper;

public class AnimConstant {

    public static final String FADE_IN = "fade_in";
    public static final String FADE_OUT = "fade_out";
    public static final String FLIP_VERTICAL = "flipVert";
    public static final String FLIP_HORIZONTAL = "flipHorz";
    public static final String SCROLL_HORIZONTAL = "scrollHorz";
    public static final String SCROLL_VERTICAL = "scrollVert";

}
