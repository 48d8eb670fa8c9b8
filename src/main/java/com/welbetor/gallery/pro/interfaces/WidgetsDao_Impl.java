/*
 * Implements WidgetsDao over a Room database for the `widgets` table, whose rows hold id,
 * widget_id and folder_path. The constructor builds two reusable statements tied to the same
 * database: an insert-or-replace adapter and a delete-by-widget_id statement. Each write runs
 * inside a transaction that is marked successful only after its statement finishes, so an
 * exception ends the transaction without committing it. The read turns each cursor row back into a
 * Widget. Each of the three DAO methods first asserts that it is not running inside a suspending
 * transaction.
 */
package com.welbetor.gallery.pro.interfaces;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.welbetor.gallery.pro.poser.Widget;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.util.CursorUtil;

import androidx.room.util.DBUtil;

public final class WidgetsDao_Impl implements WidgetsDao {
    private final RoomDatabase __db;
    /**
     * Binds a Widget's id, widget id and folder path to the three placeholders in column order.
     * Under INSERT OR REPLACE, a row that conflicts on a unique or primary key replaces the
     * existing row instead of failing.
     */
    private final EntityInsertionAdapter __insertionAdapterOfWidget;
    /**
     * Holds one compiled statement that is reused across calls, so every use must acquire it and
     * then release it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteWidgetId;

    public WidgetsDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidget = new EntityInsertionAdapter<Widget>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `widgets` (`id`,`widget_id`,`folder_path`) VALUES (?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull Widget value) {
                // A null id is bound as SQL NULL instead of being unboxed, because unboxing a null
                // Integer would throw NullPointerException.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, (long) value.getId().intValue());
                }
                statement.bindLong(2, (long) value.getWidgetId());
                statement.bindString(3, value.getFolderPath());
            }
        };
        this.__preparedStmtOfDeleteWidgetId = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM widgets WHERE widget_id = ?";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // This DAO uses no type converters, so Room gets an empty list.
        return Collections.emptyList();
    }

    @Override
    public long insertOrUpdate(Widget widget) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the SQLite row id of the row just written.
            long _result = this.__insertionAdapterOfWidget.insertAndReturnId(widget);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteWidgetId(int id) {
        this.__db.assertNotSuspendingTransaction();
        // The statement is acquired and bound before the transaction starts. The outer finally
        // returns it to the shared pool even if the transaction throws.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteWidgetId.acquire();
        _stmt.bindLong(1, (long) id);
        try {
            this.__db.beginTransaction();
            try {
                // The count of deleted rows is discarded, so deleting a widget id that has no row
                // affects zero rows and is not an error.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                this.__db.endTransaction();
            }
        } finally {
            this.__preparedStmtOfDeleteWidgetId.release(_stmt);
        }
    }

    @Override
    public List<Widget> getWidgets() {
        // The query has no bind arguments, so its argument count is 0.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM widgets", 0);
        this.__db.assertNotSuspendingTransaction();
        // false asks for the cursor without copying it, and null means the query has no
        // cancellation signal.
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column indexes are looked up once by name before the loop and throw if a column is
            // missing. Rows are then read by int index.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
            int _cursorIndexOfFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "folder_path");
            // The list's capacity is set to the row count, so adding rows never grows it.
            List<Widget> _result = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                Integer _tmpId;
                // A NULL id column becomes a null Integer rather than 0.
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = Integer.valueOf(_cursor.getInt(_cursorIndexOfId));
                }
                _result.add(new Widget(_tmpId, _cursor.getInt(_cursorIndexOfWidgetId), _cursor.getString(_cursorIndexOfFolderPath)));
            }
            return _result;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool, and both
            // happen even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
