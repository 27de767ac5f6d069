/*
 * Room row for log_entity that stores a status message with both a formatted time and epoch
 * milliseconds, and converts itself into the domain LogModel.
 */
package com.tornerex.player.online.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tornerex.player.online.domain.model.LogModel
import com.tornerex.player.online.utils.DateUtils
import com.tornerex.player.online.utils.ext.orNull

@Entity("log_entity")
data class LogEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0L, // Auto-generated unique ID
    var status: String="", // Status of the log entry
    var time: String="", // Formatted time of the log entry
    val timestamp: Long = System.currentTimeMillis() // Timestamp of when the log was added
) {
    /**
     * Runs after the constructor sets its properties, so an empty time is filled in with the
     * current formatted time.
     */
    init {
        // Set the formatted time after the entity is initialized
        if (this.time.isEmpty()) this.time = DateUtils.getCurrentTimeForLog()
    }
    /**
     * Copies all four fields, in constructor order, into the LogModel.
     */
    fun toLogModel(): LogModel {
        return LogModel(
            id.orNull(),
            status.orNull(),
            time.orNull(),
            timestamp.orNull()
        )
    }

    companion object {
        // Factory method to create a LogEntity instance with default values
        @JvmStatic
        fun createDefault(): LogEntity {
            // Only status is set here; id, time and timestamp come from the defaults and from
            // init.
            return LogEntity(status = "Default Status")
        }
    }
}
