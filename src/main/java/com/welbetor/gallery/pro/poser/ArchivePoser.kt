/*
 * Room entity for the directories table, one row per folder. A unique index on path caches each
 * folder once. isRecycleBin and areFavorites pick out those two folders by comparing path with
 * their constants, and containsMediaOfType tests the media_types bit mask.
 */
package com.welbetor.gallery.pro.poser

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.welbetor.gallery.pro.helpers.FAVORITES
import com.welbetor.gallery.pro.helpers.RECYCLE_BIN

/** A folder holding media, as the folder list shows it. */
@Entity(tableName = "directories", indices = [Index(value = ["path"], unique = true)])
data class ArchivePoser(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "path") var path: String,
    @ColumnInfo(name = "thumbnail") var tmb: String,
    @ColumnInfo(name = "filename") var name: String,
    @ColumnInfo(name = "media_count") var mediaCnt: Int,
    @ColumnInfo(name = "last_modified") var modified: Long,
    @ColumnInfo(name = "date_taken") var taken: Long,
    @ColumnInfo(name = "size") var size: Long,
    @ColumnInfo(name = "location") var location: Int,
    @ColumnInfo(name = "media_types") var types: Int,
    // The folder's value under the folder sorting, so cached folders sort without a rescan
    @ColumnInfo(name = "sort_value") var sortValue: String
) {
    fun isRecycleBin() = path == RECYCLE_BIN

    fun areFavorites() = path == FAVORITES

    /**
     * A bitwise test: stored types 5 and a query of 4 share a bit, so the result is true; 5 and 2
     * give 0, so false.
     */
    fun containsMediaOfType(types: Int) = this.types and types != 0
}
