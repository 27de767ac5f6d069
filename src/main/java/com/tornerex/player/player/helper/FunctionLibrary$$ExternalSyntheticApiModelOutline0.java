/*
 * Declares an empty final class with no fields or methods.
 */
package com.tornerex.player.player.helper;

public final class /* synthetic */ FunctionLibrary$$ExternalSyntheticApiModelOutline0 {
}
