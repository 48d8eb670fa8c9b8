package com.welbetor.gallery.pro.poser

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A favourite file. Kept apart from the media cache, so it outlives a rescan. */
@Entity(tableName = "favorites", indices = [Index(value = ["full_path"], unique = true)])
data class LikedPoser(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "full_path") var fullPath: String,
    @ColumnInfo(name = "filename") var filename: String,
    @ColumnInfo(name = "parent_path") var parentPath: String
)
