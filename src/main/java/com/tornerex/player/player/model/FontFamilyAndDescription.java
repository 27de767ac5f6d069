/*
 * Pairs a font family string with its description in two final fields that the constructor sets
 * once and the getters return unchanged.
 */
package com.tornerex.player.player.model;

public class FontFamilyAndDescription {
    public final String fontFamily,description;

    public FontFamilyAndDescription(String fontFamily, String description) {
        this.fontFamily = fontFamily;
        this.description = description;
    }

    public String getFontFamily() {
        return fontFamily;
    }

    public String getDescription() {
        return description;
    }
}
