/*
 * Backs every MediaStore URI with one in-memory SQLite table named files, whatever URI a call
 * names. onCreate builds the table, and query, insert, delete and update pass straight through to
 * it. As a result, images URIs and files URIs see the same rows.
 */
package com.welbetor.gallery.pro.helpers

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

/** MediaStore's files table for tests: Robolectric has no media provider of its own. */
class FakeMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        // create(null) opens an in-memory database, so the rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, mime_type TEXT, media_type INTEGER, datetaken INTEGER, duration INTEGER)")
        return true
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor =
        db.query("files", projection, selection, selectionArgs, null, null, sortOrder)

    /**
     * The new row id is appended to the caller's URI. For example, the third insert through the
     * files URI returns that URI ending in /3.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?) = db.delete("files", selection, selectionArgs)

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) =
        db.update("files", values, selection, selectionArgs)

    override fun getType(uri: Uri): String? = null
}
