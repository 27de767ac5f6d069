/*
 * Pairs an int id with a list of integer durations. The list reference is stored and returned as
 * given, so changes made through it are shared.
 */
package com.tornerex.player.player.model;

import java.util.List;

public class DurationWithId {
    public final int id;
    public final List<Integer> durationList;

    public DurationWithId(int id, List<Integer> durationList) {
        this.id = id;
        this.durationList = durationList;
    }

    public int getId() {
        return id;
    }

    public List<Integer> getDurationList() {
        return durationList;
    }
}
