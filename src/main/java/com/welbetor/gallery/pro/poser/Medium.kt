/*
 * Room entity for the media table: one row per image or video, with a unique index on full_path.
 * MediumDao_Impl binds and reads the columns in this constructor order. It is a ThumbnailItem, so
 * it shares lists with ThumbnailSection headers, and it is Serializable. Each is-check compares
 * type with one TYPE constant, so a medium counts as exactly one kind.
 */
package com.welbetor.gallery.pro.poser

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.welbetor.gallery.pro.helpers.TYPE_GIFS
import com.welbetor.gallery.pro.helpers.TYPE_IMAGES
import com.welbetor.gallery.pro.helpers.TYPE_PORTRAITS
import com.welbetor.gallery.pro.helpers.TYPE_RAWS
import com.welbetor.gallery.pro.helpers.TYPE_SVGS
import com.welbetor.gallery.pro.helpers.TYPE_VIDEOS
import java.io.Serializable

/** One image or video. A non-zero deletedTS means it lies in the recycle bin. */
@Entity(tableName = "media", indices = [Index(value = ["full_path"], unique = true)])
data class Medium(
    @PrimaryKey(autoGenerate = true) var id: Long?,
    @ColumnInfo(name = "filename") var name: String,
    @ColumnInfo(name = "full_path") var path: String,
    @ColumnInfo(name = "parent_path") var parentPath: String,
    @ColumnInfo(name = "last_modified") var modified: Long,
    @ColumnInfo(name = "date_taken") var taken: Long,
    @ColumnInfo(name = "size") var size: Long,
    @ColumnInfo(name = "type") var type: Int,
    // In seconds
    @ColumnInfo(name = "video_duration") var videoDuration: Int,
    @ColumnInfo(name = "is_favorite") var isFavorite: Boolean,
    @ColumnInfo(name = "deleted_ts") var deletedTS: Long,
    @ColumnInfo(name = "media_store_id") var mediaStoreId: Long
) : ThumbnailItem(), Serializable {

    fun isImage() = type == TYPE_IMAGES

    fun isVideo() = type == TYPE_VIDEOS

    fun isGIF() = type == TYPE_GIFS

    fun isRaw() = type == TYPE_RAWS

    fun isSVG() = type == TYPE_SVGS

    fun isPortrait() = type == TYPE_PORTRAITS

    /**
     * Only a leading dot in the file name counts, as in .cover.jpg; a plain file inside a
     * dot-folder is not hidden by this test.
     */
    fun isHidden() = name.startsWith('.')

    companion object {
        // Java serialization checks this value, so changing it makes previously serialized Medium
        // objects fail to read.
        private const val serialVersionUID = -6553149366975655L
    }
}
