/*
 * Implements MediumDao on Room's runtime classes. Each read acquires a pooled RoomSQLiteQuery,
 * binds its arguments and passes it to queryMedia, which maps every cursor row to a Medium and
 * then releases both cursor and query. Each fixed-SQL write reuses one SharedSQLiteStatement built
 * in the constructor, binds in placeholder order and goes through execute, which runs it in a
 * transaction and hands the statement back. Inserts use one EntityInsertionAdapter, whose SQL and
 * binding order must match the media columns.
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

import com.welbetor.gallery.pro.poser.Medium;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Data access for the media table, in the manner of WidgetsDao_Impl. */
public final class MediumDao_Impl implements MediumDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<Medium> __insertionAdapterOfMedium;
    /**
     * Each of these lends out one compiled statement through acquire and takes it back through
     * release. While it is lent out, acquire compiles a fresh statement instead.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteMediumPath;
    private final SharedSQLiteStatement __preparedStmtOfUpdateMedium;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDeleted;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;
    private final SharedSQLiteStatement __preparedStmtOfUpdateDateTaken;
    private final SharedSQLiteStatement __preparedStmtOfClearRecycleBin;

    public MediumDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMedium = new EntityInsertionAdapter<Medium>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // INSERT OR REPLACE: a row with the same id or full_path is deleted first, so
                // inserting a known path overwrites its cached values. bind fills the twelve
                // placeholders in this column order.
                return "INSERT OR REPLACE INTO `media` (`id`,`filename`,`full_path`,`parent_path`,`last_modified`,`date_taken`,`size`,`type`,`video_duration`,`is_favorite`,`deleted_ts`,`media_store_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Medium value) {
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindString(2, value.getName());
                statement.bindString(3, value.getPath());
                statement.bindString(4, value.getParentPath());
                statement.bindLong(5, value.getModified());
                statement.bindLong(6, value.getTaken());
                statement.bindLong(7, value.getSize());
                statement.bindLong(8, value.getType());
                statement.bindLong(9, value.getVideoDuration());
                // Booleans are stored as 1 or 0, and queryMedia reads any non-zero value back as
                // true.
                statement.bindLong(10, value.isFavorite() ? 1 : 0);
                statement.bindLong(11, value.getDeletedTS());
                statement.bindLong(12, value.getMediaStoreId());
            }
        };
        this.__preparedStmtOfDeleteMediumPath = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM media WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateMedium = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR REPLACE media SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateDeleted = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR REPLACE media SET full_path = ?, deleted_ts = ? WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE media SET is_favorite = ? WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateDateTaken = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE media SET date_taken = ? WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfClearRecycleBin = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM media WHERE deleted_ts != 0";
            }
        };
    }

    /**
     * Medium needs no type converters, because every column is a string, a number or the boolean
     * stored as an integer.
     */
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<Medium> getMediaFromPath(String path) {
        // The 1 is the count of ? placeholders, and acquire uses it to size the pooled query it
        // lends out.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM media WHERE deleted_ts = 0 AND parent_path = ? COLLATE NOCASE", 1);
        _statement.bindString(1, path);
        return queryMedia(_statement);
    }

    @Override
    public List<Medium> getFavorites() {
        return queryMedia(RoomSQLiteQuery.acquire("SELECT * FROM media WHERE deleted_ts = 0 AND is_favorite = 1", 0));
    }

    @Override
    public List<Medium> getDeletedMedia() {
        return queryMedia(RoomSQLiteQuery.acquire("SELECT * FROM media WHERE deleted_ts != 0", 0));
    }

    @Override
    public long getDeletedMediaCount() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(filename) FROM media WHERE deleted_ts != 0", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT always yields exactly one row, so the 0L branch covers only a cursor with
            // none. Rows whose filename is NULL are not counted.
            return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
        } finally {
            // The cursor closes first, then the query goes back to the pool, and both happen even
            // when reading throws.
            _cursor.close();
            _statement.release();
        }
    }

    private List<Medium> queryMedia(RoomSQLiteQuery _statement) {
        // Room throws here when the caller is inside a suspending (coroutine) transaction, which
        // this blocking call cannot join.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up by name once, before the loop. A missing column
            // throws rather than letting the loop read a wrong index.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
            int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_path");
            int _cursorIndexOfModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            int _cursorIndexOfTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
            int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfVideoDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "video_duration");
            int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
            int _cursorIndexOfDeletedTS = CursorUtil.getColumnIndexOrThrow(_cursor, "deleted_ts");
            int _cursorIndexOfMediaStoreId = CursorUtil.getColumnIndexOrThrow(_cursor, "media_store_id");
            // getCount sizes the list up front. An empty result gives an empty list, not null.
            List<Medium> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // id is the one nullable column, so it is the only one checked for NULL.
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                // Arguments follow Medium's constructor order. A column added to Medium needs a
                // matching change here, in the index lookups above and in bind.
                _result.add(new Medium(_tmpId, _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfPath),
                        _cursor.getString(_cursorIndexOfParentPath), _cursor.getLong(_cursorIndexOfModified), _cursor.getLong(_cursorIndexOfTaken),
                        _cursor.getLong(_cursorIndexOfSize), _cursor.getInt(_cursorIndexOfType), _cursor.getInt(_cursorIndexOfVideoDuration),
                        _cursor.getInt(_cursorIndexOfIsFavorite) != 0, _cursor.getLong(_cursorIndexOfDeletedTS), _cursor.getLong(_cursorIndexOfMediaStoreId)));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(Medium medium) {
        // The insert runs in its own transaction. If an exception skips setTransactionSuccessful,
        // endTransaction rolls the insert back and the table stays as it was.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfMedium.insert(medium);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<Medium> media) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list goes in one transaction, so a failure on any item rolls back every
            // row. An empty list commits nothing.
            this.__insertionAdapterOfMedium.insert(media);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteMediumPath(String path) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteMediumPath.acquire();
        _stmt.bindString(1, path);
        execute(this.__preparedStmtOfDeleteMediumPath, _stmt);
    }

    @Override
    public void updateMedium(String newFilename, String newFullPath, String newParentPath, String oldPath) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateMedium.acquire();
        // Bind indexes follow the ? order in the SQL: the three new values first, then the old
        // path for the WHERE.
        _stmt.bindString(1, newFilename);
        _stmt.bindString(2, newFullPath);
        _stmt.bindString(3, newParentPath);
        _stmt.bindString(4, oldPath);
        execute(this.__preparedStmtOfUpdateMedium, _stmt);
    }

    @Override
    public void updateDeleted(String newPath, long deletedTS, String oldPath) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDeleted.acquire();
        _stmt.bindString(1, newPath);
        _stmt.bindLong(2, deletedTS);
        _stmt.bindString(3, oldPath);
        execute(this.__preparedStmtOfUpdateDeleted, _stmt);
    }

    @Override
    public void updateFavorite(String path, boolean isFavorite) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFavorite.acquire();
        // is_favorite is bound first because its placeholder comes first in the SQL, and true is
        // stored as 1.
        _stmt.bindLong(1, isFavorite ? 1 : 0);
        _stmt.bindString(2, path);
        execute(this.__preparedStmtOfUpdateFavorite, _stmt);
    }

    @Override
    public void updateDateTaken(String path, long dateTaken) {
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateDateTaken.acquire();
        _stmt.bindLong(1, dateTaken);
        _stmt.bindString(2, path);
        execute(this.__preparedStmtOfUpdateDateTaken, _stmt);
    }

    @Override
    public void clearRecycleBin() {
        // Nothing is bound, so the statement is acquired and passed straight to execute, which
        // removes every recycle-bin row at once.
        execute(this.__preparedStmtOfClearRecycleBin, this.__preparedStmtOfClearRecycleBin.acquire());
    }

    // Runs a bound shared statement in its own transaction and hands it back
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
        // Same guard as the reads: a blocking write may not run inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        try {
            // A failing update skips setTransactionSuccessful, so endTransaction rolls it back
            // before the error leaves this method.
            this.__db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            // This sits in the outer finally, so the statement returns to its
            // SharedSQLiteStatement even when beginTransaction itself throws; otherwise every
            // later call would compile a new one.
            shared.release(_stmt);
        }
    }
}
