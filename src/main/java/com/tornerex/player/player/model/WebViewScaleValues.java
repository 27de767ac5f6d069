/*
 * Holds display density figures and size differences as public mutable fields, set in one
 * constructor call and read back through plain getters. No value is computed or checked here.
 * Whatever the caller passes, including zero or negative differences, is stored as given.
 */
package com.tornerex.player.player.model;

public class WebViewScaleValues {
    public float density,densityDpi,densityScale;
    /**
     * The density scale is also kept as a string, not derived here from densityScale, so the two
     * values can disagree.
     */
    public String densityScaleString;
    public float differenceSizeWidth,differenceSizeHeight;
    /**
     * Integer counterparts of the float differences, passed in separately rather than rounded
     * here.
     */
    public int calDifferenceWidth;
    public int calDifferenceHeight;

    public WebViewScaleValues(float density, float densityDpi, float densityScale, String densityScaleString, float differenceSizeWidth, float differenceSizeHeight, int calDifferenceWidth, int calDifferenceHeight) {
        this.density = density;
        this.densityDpi = densityDpi;
        this.densityScale = densityScale;
        this.densityScaleString = densityScaleString;
        this.differenceSizeWidth = differenceSizeWidth;
        this.differenceSizeHeight = differenceSizeHeight;
        this.calDifferenceWidth = calDifferenceWidth;
        this.calDifferenceHeight = calDifferenceHeight;
    }

    public float getDensity() {
        return density;
    }

    public float getDensityDpi() {
        return densityDpi;
    }

    public float getDensityScale() {
        return densityScale;
    }

    public String getDensityScaleString() {
        return densityScaleString;
    }

    public float getDifferenceSizeWidth() {
        return differenceSizeWidth;
    }

    public float getDifferenceSizeHeight() {
        return differenceSizeHeight;
    }

    public int getCalDifferenceWidth() {
        return calDifferenceWidth;
    }

    public int getCalDifferenceHeight() {
        return calDifferenceHeight;
    }
}
