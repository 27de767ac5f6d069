package com.tornerex.player.player.activity;

/**
 * Declares an empty final class; it has no members at all.
 */
public final class MainActivity$$ExternalSyntheticApiModelOutline2 {
}
