package com.tornerex.player.online.utils.ext

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class NullAndStringExtTest {

    @Test
    fun orNullGivesTheDefaultOnlyForNull() {
        val missing: String? = null
        assertEquals("", missing.orNull())
        assertEquals("-", missing.orNull("-"))
        assertEquals("", "".orNull("-"))
        assertEquals(0, (null as Int?).orNull())
        assertFalse((null as Boolean?).orNull())
        assertEquals(true, orNull(null as Boolean?, true))
        assertEquals(emptyList<String>(), (null as List<String>?).orNull())
    }

    @Test
    fun orNullStringAlsoReplacesBlankText() {
        assertEquals("-", "  ".orNullString("-"))
        assertEquals("-", (null as String?).orNullString("-"))
        assertEquals("2026-12-16", "2026-12-16".orNullString("-"))
    }

    @Test
    fun validateEmptyShowsADashForMissingOrBlankValues() {
        assertEquals("-", validateEmpty(null))
        assertEquals("-", "".validateEmpty())
        assertEquals("HW-1", validateEmpty("HW-1"))
    }

    @Test
    fun orNullIntReadsNumericTextAndFallsBackToZero() {
        assertEquals(12, " 12".orNullInt())
        assertEquals(0, "abc".orNullInt())
        assertEquals(0, (null as String?).orNullInt())
    }

    @Test
    fun createPaddedStringFillsShortIdsToTheFullLength() {
        assertEquals("abc" + "0".repeat(39), createPaddedString("abc"))
        val full = "x".repeat(50)
        assertEquals(full, createPaddedString(full))
    }
}
