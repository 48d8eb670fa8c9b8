/*
 * Implements DirectoryDao against RoomDatabase. The constructor prepares four reusable statements:
 * an insertion adapter for whole ArchivePoser rows, and one shared statement each for the delete
 * and the two updates. Every write acquires its statement, binds the arguments by placeholder
 * number, runs it in its own transaction and hands the statement back. getAll maps every row of
 * the table to an ArchivePoser. No transaction spans two calls, so steps that must commit together
 * need a transaction opened by the caller.
 */
package com.welbetor.gallery.pro.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbetor.gallery.pro.poser.ArchivePoser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Data access for the directories table, in the manner of WidgetsDao_Impl. */
public final class DirectoryDao_Impl implements DirectoryDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<ArchivePoser> __insertionAdapterOfArchivePoser;
    private final SharedSQLiteStatement __preparedStmtOfDeleteDirPath;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDirectory;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDirectoryAfterRename;

    public DirectoryDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // bind must follow the eleven-column order of createQuery. Adding a field means changing
        // both lists at the same position, and changing the mapping in getAll as well.
        this.__insertionAdapterOfArchivePoser = new EntityInsertionAdapter<ArchivePoser>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `directories` (`id`,`path`,`thumbnail`,`filename`,`media_count`,`last_modified`,`date_taken`,`size`,`location`,`media_types`,`sort_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull ArchivePoser value) {
                // A null id is bound as NULL because unboxing it for bindLong would throw.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindString(2, value.getPath());
                // getTmb feeds the thumbnail column and getName feeds the filename column, and
                // getAll reads the same pairs back.
                statement.bindString(3, value.getTmb());
                statement.bindString(4, value.getName());
                statement.bindLong(5, value.getMediaCnt());
                statement.bindLong(6, value.getModified());
                statement.bindLong(7, value.getTaken());
                statement.bindLong(8, value.getSize());
                statement.bindLong(9, value.getLocation());
                statement.bindLong(10, value.getTypes());
                statement.bindString(11, value.getSortValue());
            }
        };
        // Each shared statement keeps one compiled statement for reuse. A caller that acquires it
        // while another caller holds it gets a fresh statement instead.
        this.__preparedStmtOfDeleteDirPath = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM directories WHERE path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateDirectory = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR REPLACE directories SET thumbnail = ?, media_count = ?, last_modified = ?, date_taken = ?, size = ?, media_types = ?, sort_value = ? WHERE path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateDirectoryAfterRename = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE directories SET thumbnail = ?, filename = ?, path = ? WHERE path = ? COLLATE NOCASE";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<ArchivePoser> getAll() {
        // Zero placeholders. The query comes from Room's pool and is released in the finally block
        // below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM directories", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Indices are resolved by column name once, before the loop. A column that is absent
            // from the result throws IllegalArgumentException here.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
            int _cursorIndexOfTmb = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            int _cursorIndexOfMediaCnt = CursorUtil.getColumnIndexOrThrow(_cursor, "media_count");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            int _cursorIndexOfTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
            int _cursorIndexOfTypes = CursorUtil.getColumnIndexOrThrow(_cursor, "media_types");
            int _cursorIndexOfSortValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sort_value");
            // Presized to the row count. An empty table returns an empty list, never null.
            List<ArchivePoser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only id is read as nullable, through isNull, because it is the one value passed
                // as a Long object.
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                // Arguments must follow ArchivePoser's constructor order. Each value is fetched by
                // its named index, so the table's column order does not matter here.
                _result.add(new ArchivePoser(_tmpId, _cursor.getString(_cursorIndexOfPath), _cursor.getString(_cursorIndexOfTmb),
                        _cursor.getString(_cursorIndexOfName), _cursor.getInt(_cursorIndexOfMediaCnt), _cursor.getLong(_cursorIndexOfModified),
                        _cursor.getLong(_cursorIndexOfTaken), _cursor.getLong(_cursorIndexOfSize), _cursor.getInt(_cursorIndexOfLocation),
                        _cursor.getInt(_cursorIndexOfTypes), _cursor.getString(_cursorIndexOfSortValue)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(ArchivePoser directory) {
        // A single row in its own transaction. If it clashes with an existing row on a unique key,
        // SQLite deletes the old row before inserting, rather than merging fields.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfArchivePoser.insert(directory);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<ArchivePoser> directories) {
        this.__db.assertNotSuspendingTransaction();
        // The whole list shares one transaction, so either every directory is stored or, if one
        // throws, none are.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfArchivePoser.insert(directories);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteDirPath(String path) {
        this.__db.assertNotSuspendingTransaction();
        // The outer finally returns this statement to its shared owner even when the transaction
        // throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteDirPath.acquire();
        _stmt.bindString(1, path);
        try {
            // If setTransactionSuccessful has not run, the inner finally's endTransaction rolls
            // the change back.
            this.__db.beginTransaction();
            try {
                // Removes every row whose path matches with ASCII case ignored, so /Pics and /pics
                // both go. A path with no row is a silent no-op.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteDirPath.release(_stmt);
        }
    }

    @Override
    public void updateDirectory(String path, String thumbnail, int mediaCnt, long lastModified, long dateTaken, long size, int mediaTypes, String sortValue) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDirectory.acquire();
        _stmt.bindString(1, thumbnail);
        _stmt.bindLong(2, mediaCnt);
        _stmt.bindLong(3, lastModified);
        _stmt.bindLong(4, dateTaken);
        _stmt.bindLong(5, size);
        _stmt.bindLong(6, mediaTypes);
        _stmt.bindString(7, sortValue);
        // Placeholders follow the SQL, not the method signature. path is the first parameter but
        // binds last, as placeholder 8, because it sits in the WHERE clause.
        _stmt.bindString(8, path);
        try {
            this.__db.beginTransaction();
            try {
                // If no row matches, the table is left as it was without an error. The
                // affected-row count is discarded.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateDirectory.release(_stmt);
        }
    }

    @Override
    public void updateDirectoryAfterRename(String thumbnail, String name, String newPath, String oldPath) {
        this.__db.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDirectoryAfterRename.acquire();
        _stmt.bindString(1, thumbnail);
        _stmt.bindString(2, name);
        // newPath binds third and oldPath fourth. The row found by the old path, with case
        // ignored, receives the new path, name and thumbnail.
        _stmt.bindString(3, newPath);
        _stmt.bindString(4, oldPath);
        try {
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfUpdateDirectoryAfterRename.release(_stmt);
        }
    }
}
