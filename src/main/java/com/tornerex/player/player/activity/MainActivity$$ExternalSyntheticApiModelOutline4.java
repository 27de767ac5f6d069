package com.tornerex.player.player.activity;

/**
 * Declares an empty final class in this package, with no members.
 */
public final class MainActivity$$ExternalSyntheticApiModelOutline4 {
}
