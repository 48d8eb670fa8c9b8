/*
 * Implements DateTakensDao against RoomDatabase. One insertion adapter turns each DateTakenPoser
 * into the seven bound columns of an INSERT OR REPLACE. Both reads acquire a pooled query and pass
 * it to queryDateTakens, which maps every cursor row back into a DateTakenPoser and then releases
 * both the cursor and the query. Writes run inside a transaction on the caller's thread, and reads
 * run outside one.
 */
package com.welbetor.gallery.pro.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbetor.gallery.pro.poser.DateTakenPoser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Data access for the date_takens table, in the manner of WidgetsDao_Impl. */
public final class DateTakensDao_Impl implements DateTakensDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<DateTakenPoser> __insertionAdapterOfDateTakenPoser;

    public DateTakensDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // bind must follow the column order of createQuery, so a column added to one needs the
        // same position in the other.
        this.__insertionAdapterOfDateTakenPoser = new EntityInsertionAdapter<DateTakenPoser>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `date_takens` (`id`,`full_path`,`filename`,`parent_path`,`date_taken`,`last_fixed`,`last_modified`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull DateTakenPoser value) {
                // A null id is bound as SQL NULL because unboxing it for bindLong would throw.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindString(2, value.getFullPath());
                statement.bindString(3, value.getFilename());
                statement.bindString(4, value.getParentPath());
                statement.bindLong(5, value.getTaken());
                statement.bindLong(6, value.getLastFixed());
                statement.bindLong(7, value.getLastModified());
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insertAll(List<DateTakenPoser> dateTakens) {
        // The batch is one transaction. If any row throws, endTransaction runs without
        // setTransactionSuccessful and every row of the call is rolled back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfDateTakenPoser.insert(dateTakens);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<DateTakenPoser> getDateTakensFromPath(String path) {
        // SQLite's NOCASE folds only ASCII letters, so accented capitals still need an exact
        // match. The 1 is the number of placeholders.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM date_takens WHERE parent_path = ? COLLATE NOCASE", 1);
        _statement.bindString(1, path);
        return queryDateTakens(_statement);
    }

    @Override
    public List<DateTakenPoser> getAllDateTakens() {
        // There are no placeholders, so the query is acquired with zero arguments and returns
        // every row.
        return queryDateTakens(RoomSQLiteQuery.acquire("SELECT * FROM date_takens", 0));
    }

    /**
     * Shared by both reads. It takes ownership of the passed query and releases it in its finally
     * block, so callers must not touch the query afterwards.
     */
    private List<DateTakenPoser> queryDateTakens(RoomSQLiteQuery _statement) {
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are found by name, so SELECT * still maps correctly if the column order
            // changes. A missing column throws here, before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfFullPath = CursorUtil.getColumnIndexOrThrow(_cursor, "full_path");
            int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
            int _cursorIndexOfParentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_path");
            int _cursorIndexOfTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "date_taken");
            int _cursorIndexOfLastFixed = CursorUtil.getColumnIndexOrThrow(_cursor, "last_fixed");
            int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
            List<DateTakenPoser> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Only id is checked with isNull, because it is the one value passed on as a Long
                // object.
                Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
                _result.add(new DateTakenPoser(_tmpId, _cursor.getString(_cursorIndexOfFullPath), _cursor.getString(_cursorIndexOfFilename),
                        _cursor.getString(_cursorIndexOfParentPath), _cursor.getLong(_cursorIndexOfTaken), _cursor.getLong(_cursorIndexOfLastFixed),
                        _cursor.getLong(_cursorIndexOfLastModified)));
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to Room's pool, so nothing still
            // reads from a recycled query.
            _cursor.close();
            _statement.release();
        }
    }
}
