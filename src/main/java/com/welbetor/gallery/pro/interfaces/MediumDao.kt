/*
 * Room queries over the media table, the cache of images and videos: a deleted_ts of 0 marks a
 * live row and any other value marks a recycle-bin entry, so the reads, the count and
 * clearRecycleBin all split on that column. Rows are matched by full_path or parent_path with
 * COLLATE NOCASE. In SQLite that folds ASCII letters only, so "/DCIM/A.jpg" matches "/dcim/a.jpg".
 */
package com.welbetor.gallery.pro.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welbetor.gallery.pro.poser.Medium

@Dao
interface MediumDao {
    @Query("SELECT * FROM media WHERE deleted_ts = 0 AND parent_path = :path COLLATE NOCASE")
    fun getMediaFromPath(path: String): List<Medium>

    @Query("SELECT * FROM media WHERE deleted_ts = 0 AND is_favorite = 1")
    fun getFavorites(): List<Medium>

    @Query("SELECT * FROM media WHERE deleted_ts != 0")
    fun getDeletedMedia(): List<Medium>

    @Query("SELECT COUNT(filename) FROM media WHERE deleted_ts != 0")
    fun getDeletedMediaCount(): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(medium: Medium)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(media: List<Medium>)

    @Query("DELETE FROM media WHERE full_path = :path COLLATE NOCASE")
    fun deleteMediumPath(path: String)

    /**
     * OR REPLACE: if newFullPath already belongs to another row, that row is deleted so the unique
     * full_path index holds, and the renamed row takes its place.
     */
    @Query("UPDATE OR REPLACE media SET filename = :newFilename, full_path = :newFullPath, parent_path = :newParentPath WHERE full_path = :oldPath COLLATE NOCASE")
    fun updateMedium(newFilename: String, newFullPath: String, newParentPath: String, oldPath: String)

    @Query("UPDATE OR REPLACE media SET full_path = :newPath, deleted_ts = :deletedTS WHERE full_path = :oldPath COLLATE NOCASE")
    fun updateDeleted(newPath: String, deletedTS: Long, oldPath: String)

    @Query("UPDATE media SET is_favorite = :isFavorite WHERE full_path = :path COLLATE NOCASE")
    fun updateFavorite(path: String, isFavorite: Boolean)

    @Query("UPDATE media SET date_taken = :dateTaken WHERE full_path = :path COLLATE NOCASE")
    fun updateDateTaken(path: String, dateTaken: Long)

    @Query("DELETE FROM media WHERE deleted_ts != 0")
    fun clearRecycleBin()
}
