/*
 * Pairs a styled Spanned text with a float font size, both final and set once by the constructor.
 */
package com.tornerex.player.player.model;

import android.text.Spanned;

public class SpannedParagraphText {
    public final Spanned spanned;
    public final float fontSize;

    public SpannedParagraphText(Spanned spanned, float fontSize) {
        this.spanned = spanned;
        this.fontSize = fontSize;
    }

    public Spanned getSpanned() {
        return spanned;
    }

    public float getFontSize() {
        return fontSize;
    }
}
