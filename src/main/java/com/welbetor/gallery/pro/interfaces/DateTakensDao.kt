/*
 * Declares access to the date_takens table: a batch upsert and two reads, one of them filtered by
 * parent folder with ASCII case ignored, so /DCIM matches /dcim.
 */
package com.welbetor.gallery.pro.interfaces

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.welbetor.gallery.pro.poser.DateTakenPoser

@Dao
interface DateTakensDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(dateTakens: List<DateTakenPoser>)

    @Query("SELECT * FROM date_takens WHERE parent_path = :path COLLATE NOCASE")
    fun getDateTakensFromPath(path: String): List<DateTakenPoser>

    @Query("SELECT * FROM date_takens")
    fun getAllDateTakens(): List<DateTakenPoser>
}
