/*
 * Pairs a slide duration with a widget duration in final fields set once by the constructor, with
 * no unit or range check.
 */
package com.tornerex.player.player.model;

public class DurationRss {
    public final int durationSlide,durationWidget;


    public DurationRss(int durationSlide, int durationWidget) {
        this.durationSlide = durationSlide;
        this.durationWidget = durationWidget;
    }

    public int getDurationSlide() {
        return durationSlide;
    }

    public int getDurationWidget() {
        return durationWidget;
    }
}
