package com.tornerex.player.player.activity;

/**
 * Declares an empty final class with no fields or methods inside.
 */
public final class MainActivity$$ExternalSyntheticApiModelOutline3 {
}
