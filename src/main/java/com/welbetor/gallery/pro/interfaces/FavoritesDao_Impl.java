/*
 * Implements FavoritesDao against RoomDatabase. Inserts go through one insertion adapter inside a
 * transaction. The delete, rename and clear methods each acquire their own shared statement, bind
 * it and pass it to execute, which runs it in a transaction and returns it to its owner. The two
 * reads run a pooled query and release it in a finally block.
 */
package com.welbetor.gallery.pro.interfaces;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbetor.gallery.pro.poser.LikedPoser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Data access for the favorites table, in the manner of WidgetsDao_Impl. */
public final class FavoritesDao_Impl implements FavoritesDao {
    private final RoomDatabase __db;
    private final EntityInsertionAdapter<LikedPoser> __insertionAdapterOfLikedPoser;
    private final SharedSQLiteStatement __preparedStmtOfDeleteFavoritePath;
    private final SharedSQLiteStatement __preparedStmtOfUpdateFavorite;
    private final SharedSQLiteStatement __preparedStmtOfClearFavorites;

    public FavoritesDao_Impl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        // bind fills four placeholders in the order of createQuery's column list, so a change to
        // one needs the same change in the other.
        this.__insertionAdapterOfLikedPoser = new EntityInsertionAdapter<LikedPoser>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "INSERT OR REPLACE INTO `favorites` (`id`,`full_path`,`filename`,`parent_path`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(@NonNull SupportSQLiteStatement statement, @NonNull LikedPoser value) {
                // A null id is bound as NULL because unboxing it for bindLong would throw.
                if (value.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, value.getId());
                }
                statement.bindString(2, value.getFullPath());
                statement.bindString(3, value.getFilename());
                statement.bindString(4, value.getParentPath());
            }
        };
        this.__preparedStmtOfDeleteFavoritePath = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM favorites WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfUpdateFavorite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "UPDATE OR REPLACE favorites SET filename = ?, full_path = ?, parent_path = ? WHERE full_path = ? COLLATE NOCASE";
            }
        };
        this.__preparedStmtOfClearFavorites = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                return "DELETE FROM favorites";
            }
        };
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public void insert(LikedPoser favorite) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // One favorite in one transaction. A row that clashes on a unique key makes SQLite
            // delete the old row before inserting this one.
            this.__insertionAdapterOfLikedPoser.insert(favorite);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void insertAll(List<LikedPoser> favorites) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The whole list commits together, or none of it does if any insert throws.
            this.__insertionAdapterOfLikedPoser.insert(favorites);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<String> getFavoriteRawPaths() {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT full_path FROM favorites", 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Only one column is selected, so it is read by position 0 rather than by name. An
            // empty table yields an empty list.
            List<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public boolean isFavorite(String path) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM favorites WHERE full_path = ? COLLATE NOCASE", 1);
        _statement.bindString(1, path);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT yields exactly one row, so moveToFirst succeeds for any path, and the result
            // is true when at least one row matches. A path stored twice in different case counts
            // 2 and still gives true.
            return _cursor.moveToFirst() && _cursor.getInt(0) != 0;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteFavoritePath(String path) {
        // The statement is bound here and handed to execute, which then releases it.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteFavoritePath.acquire();
        _stmt.bindString(1, path);
        execute(this.__preparedStmtOfDeleteFavoritePath, _stmt);
    }

    @Override
    public void updateFavorite(String newFilename, String newFullPath, String newParentPath, String oldPath) {
        // The three new values fill placeholders 1 to 3, and oldPath, which locates the row, fills
        // placeholder 4.
        SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdateFavorite.acquire();
        _stmt.bindString(1, newFilename);
        _stmt.bindString(2, newFullPath);
        _stmt.bindString(3, newParentPath);
        _stmt.bindString(4, oldPath);
        execute(this.__preparedStmtOfUpdateFavorite, _stmt);
    }

    @Override
    public void clearFavorites() {
        // A DELETE without WHERE takes no arguments, so the statement is run unbound and removes
        // every favorite.
        execute(this.__preparedStmtOfClearFavorites, this.__preparedStmtOfClearFavorites.acquire());
    }

    // Runs a bound shared statement in its own transaction and hands it back
    private void execute(SharedSQLiteStatement shared, SupportSQLiteStatement _stmt) {
        this.__db.assertNotSuspendingTransaction();
        // The outer try returns the statement to shared even if beginTransaction or the update
        // throws.
        try {
            this.__db.beginTransaction();
            try {
                // The number of affected rows is not passed back, so callers cannot tell whether a
                // path matched.
                _stmt.executeUpdateDelete();
                this.__db.setTransactionSuccessful();
            } finally {
                // Reached on every path: it commits if setTransactionSuccessful ran, and otherwise
                // rolls the change back.
                this.__db.endTransaction();
            }
        } finally {
            shared.release(_stmt);
        }
    }
}
