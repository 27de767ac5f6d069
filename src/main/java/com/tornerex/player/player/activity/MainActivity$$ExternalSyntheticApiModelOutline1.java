package com.tornerex.player.player.activity;

/**
 * Declares an empty final class that holds no fields or methods.
 */
public final class MainActivity$$ExternalSyntheticApiModelOutline1 {
}
