/*
 * Declares how directory rows are read, upserted, deleted and rewritten, and it always locates a
 * row by its path with ASCII case ignored.
 */
package com.welbetor.gallery.pro.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welbetor.gallery.pro.poser.ArchivePoser

@Dao
interface DirectoryDao {
    @Query("SELECT * FROM directories")
    fun getAll(): List<ArchivePoser>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(directory: ArchivePoser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(directories: List<ArchivePoser>)

    @Query("DELETE FROM directories WHERE path = :path COLLATE NOCASE")
    fun deleteDirPath(path: String)

    /**
     * OR REPLACE means that when the new values clash with another row on a unique constraint,
     * SQLite deletes that other row instead of failing. The path itself is not changed here.
     */
    @Query("UPDATE OR REPLACE directories SET thumbnail = :thumbnail, media_count = :mediaCnt, last_modified = :lastModified, date_taken = :dateTaken, size = :size, media_types = :mediaTypes, sort_value = :sortValue WHERE path = :path COLLATE NOCASE")
    fun updateDirectory(path: String, thumbnail: String, mediaCnt: Int, lastModified: Long, dateTaken: Long, size: Long, mediaTypes: Int, sortValue: String)

    /**
     * This is a plain UPDATE, unlike updateDirectory, so a constraint clash on the new path aborts
     * the statement instead of removing the other row.
     */
    @Query("UPDATE directories SET thumbnail = :thumbnail, filename = :name, path = :newPath WHERE path = :oldPath COLLATE NOCASE")
    fun updateDirectoryAfterRename(thumbnail: String, name: String, newPath: String, oldPath: String)
}
