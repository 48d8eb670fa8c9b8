package com.welbetor.gallery.pro.poser

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/** A date taken fixed by the user (from the file's EXIF), which wins over MediaStore's. */
@Entity(tableName = "date_takens", indices = [Index(value = ["full_path"], unique = true)])
data class DateTakenPoser(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "full_path") var fullPath: String,
    @ColumnInfo(name = "filename") var filename: String,
    @ColumnInfo(name = "parent_path") var parentPath: String,
    @ColumnInfo(name = "date_taken") var taken: Long,
    @ColumnInfo(name = "last_fixed") var lastFixed: Long,
    @ColumnInfo(name = "last_modified") var lastModified: Long
)
