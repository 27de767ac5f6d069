/*
 * Room row for one proof-of-play record; leaving statID at 0 lets Room generate it on insert, and
 * the other fields default to empty or zero.
 */
package com.tornerex.player.online.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "proofOfPlay_entity")
data class ProofOfPlayEntity(
    @PrimaryKey(autoGenerate = true) val statID: Int = 0,
    var type : String ="",
    var scheduleId : Int = 0,
    var displayId : Int = 0,
    var layoutId: Int = 0,
    var mediaId: Int = 0,
    var start : String = "",
    var end : String ="",
    var tag : String = "",
    var widgetId : Int = 0

)
