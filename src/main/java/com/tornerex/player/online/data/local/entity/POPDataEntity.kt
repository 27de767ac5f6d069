/*
 * Room row for popdata_entity. The Boolean status is stored in the INTEGER status column, and
 * timeStamp defaults to a timestamp string taken when the object is created.
 */
package com.tornerex.player.online.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.tornerex.player.online.utils.DateUtils

@Entity("popdata_entity")
data class POPDataEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    var data: String="",
    @ColumnInfo(name = "timeStamp")
    var timeStamp: String= DateUtils.getCurrentTimeForTimeStamp(),
    var status: Boolean= false
)
