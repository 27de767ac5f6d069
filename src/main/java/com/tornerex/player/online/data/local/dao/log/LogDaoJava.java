/*
 * Room DAO for the log_entity table that inserts rows, replacing any conflicting row, and deletes
 * them all, by id, or when they are older than a cutoff.
 */
package com.tornerex.player.online.data.local.dao.log;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Transaction;

import com.tornerex.player.online.data.local.entity.LogEntity;

@Dao
public interface LogDaoJava {
    @Query("DELETE FROM log_entity")
    void deleteLogEntity();

    @Query("DELETE FROM log_entity WHERE id = :id")
    void deleteLogFromId(int id);
    /**
     * REPLACE overwrites an existing row with the same primary key instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertLog(LogEntity logs);

    @Transaction
    default void deleteAll() {
        deleteLogEntity();
    }

    /**
     * The comparison is strict, so rows stamped exactly at cutoffTime are kept; cutoffTime must
     * use the same unit as the stored timestamp.
     */
    @Query("DELETE FROM log_entity WHERE timestamp < :cutoffTime")
    void deleteOldEntries(long cutoffTime);
}
