/*
 * Room row for error_log_entity holding one error text. SQLite assigns the id on insert, and
 * dateTime is stamped when the object is created.
 */
package com.tornerex.player.online.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tornerex.player.online.utils.DateUtils

@Entity("error_log_entity")
data class ErrorLogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L, // Auto-generated unique ID
    var errLog: String="", // Text of the error log
    val dateTime: String= DateUtils.getCurrentFormattedDateTime()
)
