/*
 * Declares access to the favorites table. Rows are added by upsert and otherwise checked, removed
 * or renamed by full_path with ASCII case ignored. getFavoriteRawPaths returns only that one
 * column.
 */
package com.welbetor.gallery.pro.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welbetor.gallery.pro.poser.LikedPoser

@Dao
interface FavoritesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favorite: LikedPoser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(favorites: List<LikedPoser>)

    @Query("SELECT full_path FROM favorites")
    fun getFavoriteRawPaths(): List<String>

    @Query("SELECT COUNT(id) FROM favorites WHERE full_path = :path COLLATE NOCASE")
    fun isFavorite(path: String): Boolean

    @Query("DELETE FROM favorites WHERE full_path = :path COLLATE NOCASE")
    fun deleteFavoritePath(path: String)

    /**
     * Rewrites all three path columns of the matching row. Through OR REPLACE, SQLite deletes any
     * other row that the new values would clash with on a unique key.
     */
    @Query("UPDATE OR REPLACE favorites SET filename = :newFilename, full_path = :newFullPath, parent_path = :newParentPath WHERE full_path = :oldPath COLLATE NOCASE")
    fun updateFavorite(newFilename: String, newFullPath: String, newParentPath: String, oldPath: String)

    @Query("DELETE FROM favorites")
    fun clearFavorites()
}
