/*
 * Keeps one shared database over the five listed entity classes at schema version 10, and exposes
 * one DAO accessor per table. Callers reach it only through getInstance, which builds it lazily
 * once per process under the file name gallery.db. destroyInstance closes it and empties the slot
 * under the same lock, so a later getInstance builds a new one.
 */
package com.welbetor.gallery.pro.indexes

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.welbetor.gallery.pro.interfaces.DateTakensDao
import com.welbetor.gallery.pro.interfaces.DirectoryDao
import com.welbetor.gallery.pro.interfaces.FavoritesDao
import com.welbetor.gallery.pro.interfaces.MediumDao
import com.welbetor.gallery.pro.interfaces.WidgetsDao
import com.welbetor.gallery.pro.poser.ArchivePoser
import com.welbetor.gallery.pro.poser.DateTakenPoser
import com.welbetor.gallery.pro.poser.LikedPoser
import com.welbetor.gallery.pro.poser.Medium
import com.welbetor.gallery.pro.poser.Widget

/** The gallery's cache and lists: MyIndexes_Impl (written out, no Room compiler) implements it. */
@Database(entities = [ArchivePoser::class, Medium::class, Widget::class, DateTakenPoser::class, LikedPoser::class], version = 10)
abstract class MyIndexes : RoomDatabase() {

    abstract fun DirectoryDao(): DirectoryDao

    abstract fun MediumDao(): MediumDao

    abstract fun WidgetsDao(): WidgetsDao

    abstract fun DateTakensDao(): DateTakensDao

    abstract fun FavoritesDao(): FavoritesDao

    companion object {
        /**
         * Volatile so a thread that skips the lock in getInstance still sees an instance another
         * thread has fully published.
         */
        @Volatile
        private var db: MyIndexes? = null

        fun getInstance(context: Context): MyIndexes {
            // Double-checked: the outer test skips the lock once the database exists, and the
            // inner test stops two threads that both saw null from building two databases.
            if (db == null) {
                synchronized(MyIndexes::class) {
                    if (db == null) {
                        // The application context is used because it outlives any Activity passed
                        // in.
                        db = Room.databaseBuilder(context.applicationContext, MyIndexes::class.java, "gallery.db").build()
                    }
                }
            }
            return db!!
        }

        /** Closes the database; the next getInstance opens it again. */
        fun destroyInstance() {
            synchronized(MyIndexes::class) {
                db?.close()
                db = null
            }
        }
    }
}
