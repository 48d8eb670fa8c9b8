/*
 * Implements the MyIndexes database on Room, defining five tables (directories, media, widgets,
 * date_takens and favorites), each with an autoincrement id and one unique index. When the file is
 * first opened, RoomOpenHelper drives the Delegate callbacks: createAllTables builds a new file,
 * dropAllTables runs on destructive migration, onValidateSchema compares the live schema with the
 * expected one, and onOpen hands the connection to the base class and starts invalidation
 * tracking. The DAO accessors each return one lazily built instance, and every instance shares
 * this database object. The schema text, the validation, clearAllTables, the invalidation tracker
 * and the converter map all list the same five tables or DAOs, so a schema change has to be made
 * in each of these places together.
 */
package com.welbetor.gallery.pro.indexes

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.welbetor.gallery.pro.interfaces.DateTakensDao
import com.welbetor.gallery.pro.interfaces.DateTakensDao_Impl
import com.welbetor.gallery.pro.interfaces.DirectoryDao
import com.welbetor.gallery.pro.interfaces.DirectoryDao_Impl
import com.welbetor.gallery.pro.interfaces.FavoritesDao
import com.welbetor.gallery.pro.interfaces.FavoritesDao_Impl
import com.welbetor.gallery.pro.interfaces.MediumDao
import com.welbetor.gallery.pro.interfaces.MediumDao_Impl
import com.welbetor.gallery.pro.interfaces.WidgetsDao
import com.welbetor.gallery.pro.interfaces.WidgetsDao_Impl

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class MyIndexes_Impl : MyIndexes() {
  /**
   * Each DAO is built on first use through lazy, whose default synchronized mode yields a single
   * instance per database even under concurrent first calls. The DAO receives this database, so
   * its queries share the same open helper and invalidation tracker.
   */
  private val _directoryDao: Lazy<DirectoryDao> = lazy {
    DirectoryDao_Impl(this)
  }

  private val _mediumDao: Lazy<MediumDao> = lazy {
    MediumDao_Impl(this)
  }

  private val _widgetsDao: Lazy<WidgetsDao> = lazy {
    WidgetsDao_Impl(this)
  }

  private val _dateTakensDao: Lazy<DateTakensDao> = lazy {
    DateTakensDao_Impl(this)
  }

  private val _favoritesDao: Lazy<FavoritesDao> = lazy {
    FavoritesDao_Impl(this)
  }

  /**
   * The base class calls this while it initializes, and nothing is opened here yet. Creation,
   * migration, identity check and validation all happen later, when the returned helper first
   * opens the file.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate's version (10) is the schema version, so a stored file with a lower version
    // goes through migrations. The two trailing hashes are the identity hash and the legacy hash,
    // and RoomOpenHelper compares them with room_master_table to detect a schema change made
    // without a version bump.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(10) {
      // This runs for a brand-new file or right after dropAllTables, and IF NOT EXISTS makes a
      // repeated statement harmless. Each unique index rejects a second row with the same key. For
      // example, inserting two media rows with the same full_path violates index_media_full_path
      // under SQLite's default conflict rule.
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `directories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `path` TEXT NOT NULL, `thumbnail` TEXT NOT NULL, `filename` TEXT NOT NULL, `media_count` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `location` INTEGER NOT NULL, `media_types` INTEGER NOT NULL, `sort_value` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_directories_path` ON `directories` (`path`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `media` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `filename` TEXT NOT NULL, `full_path` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `last_modified` INTEGER NOT NULL, `date_taken` INTEGER NOT NULL, `size` INTEGER NOT NULL, `type` INTEGER NOT NULL, `video_duration` INTEGER NOT NULL, `is_favorite` INTEGER NOT NULL, `deleted_ts` INTEGER NOT NULL, `media_store_id` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_media_full_path` ON `media` (`full_path`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `widgets` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `widget_id` INTEGER NOT NULL, `folder_path` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_widgets_widget_id` ON `widgets` (`widget_id`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `date_takens` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT NOT NULL, `filename` TEXT NOT NULL, `parent_path` TEXT NOT NULL, `date_taken` INTEGER NOT NULL, `last_fixed` INTEGER NOT NULL, `last_modified` INTEGER NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_date_takens_full_path` ON `date_takens` (`full_path`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `full_path` TEXT NOT NULL, `filename` TEXT NOT NULL, `parent_path` TEXT NOT NULL)")
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_favorites_full_path` ON `favorites` (`full_path`)")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row under this fixed id. Its hash must stay equal to
        // the first hash passed to RoomOpenHelper below; otherwise later opens fail the identity
        // check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ab52f87250e6c2262329edcee6b7240f')")
      }

      // Only the five app tables are dropped, and room_master_table is left for createAllTables to
      // rewrite. Callbacks get onDestructiveMigration after the drops, while the tables are still
      // absent.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `directories`")
        db.execSQL("DROP TABLE IF EXISTS `media`")
        db.execSQL("DROP TABLE IF EXISTS `widgets`")
        db.execSQL("DROP TABLE IF EXISTS `date_takens`")
        db.execSQL("DROP TABLE IF EXISTS `favorites`")
        // The callback list may be null, so each of the three dispatch loops reads it once into a
        // local and skips every callback when it is null.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (callback: RoomDatabase.Callback in _callbacks) {
            callback.onDestructiveMigration(db)
          }
        }
      }

      // RoomOpenHelper calls this after createAllTables, so callbacks here already see the full
      // schema.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (callback: RoomDatabase.Callback in _callbacks) {
            callback.onCreate(db)
          }
        }
      }

      // mDatabase is set first so that the base class holds the connection before the invalidation
      // tracker is set up on it and before user callbacks run.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (callback: RoomDatabase.Callback in _callbacks) {
            callback.onOpen(db)
          }
        }
      }

      // Any FTS sync triggers left in the file are dropped before migrations run. None of the five
      // tables is FTS, so this normally finds nothing to drop.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      // Nothing is restored after migrating, because this schema has no FTS triggers or views.
      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // For each table this builds the expected TableInfo and compares it with what TableInfo.read
      // finds in the file, returning at the first mismatch. RoomOpenHelper then aborts the open
      // with the returned message, which names the table and entity class and prints both
      // descriptions. A Migration that leaves a column with another type, nullability or index
      // therefore fails here rather than at query time.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsDirectories: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        // The Column arguments are name, declared type, not-null flag, primary-key position and
        // default. Only id sits at key position 1 without the not-null flag, matching INTEGER
        // PRIMARY KEY AUTOINCREMENT above. As an example, a migration that adds sort_value as TEXT
        // without NOT NULL makes read report notNull false, and validation fails.
        _columnsDirectories.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("path", TableInfo.Column("path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("thumbnail", TableInfo.Column("thumbnail", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("media_count", TableInfo.Column("media_count", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("last_modified", TableInfo.Column("last_modified", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("date_taken", TableInfo.Column("date_taken", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("location", TableInfo.Column("location", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("media_types", TableInfo.Column("media_types", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDirectories.put("sort_value", TableInfo.Column("sort_value", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDirectories: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDirectories: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Indices are compared by name, uniqueness, columns and order, so renaming
        // index_directories_path or dropping UNIQUE in a migration fails just as a column change
        // would.
        _indicesDirectories.add(TableInfo.Index("index_directories_path", true,
            listOf("path"), listOf("ASC")))
        val _infoDirectories: TableInfo = TableInfo("directories", _columnsDirectories,
            _foreignKeysDirectories, _indicesDirectories)
        val _existingDirectories: TableInfo = TableInfo.read(db, "directories")
        // The tables are checked in a fixed order, so when several differ only the first is
        // reported: a file with both directories and media wrong reports directories alone.
        if (!_infoDirectories.equals(_existingDirectories)) {
          return RoomOpenHelper.ValidationResult(false,
              "directories(com.welbetor.gallery.pro.poser.ArchivePoser).\n Expected:\n${_infoDirectories}\n Found:\n${_existingDirectories}")
        }
        // The media table is checked the same way. All twelve columns must exist, and each must be
        // NOT NULL except id.
        val _columnsMedia: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsMedia.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("full_path", TableInfo.Column("full_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("parent_path", TableInfo.Column("parent_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("last_modified", TableInfo.Column("last_modified", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("date_taken", TableInfo.Column("date_taken", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("size", TableInfo.Column("size", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("type", TableInfo.Column("type", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("video_duration", TableInfo.Column("video_duration", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("is_favorite", TableInfo.Column("is_favorite", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("deleted_ts", TableInfo.Column("deleted_ts", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsMedia.put("media_store_id", TableInfo.Column("media_store_id", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMedia: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMedia: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesMedia.add(TableInfo.Index("index_media_full_path", true, listOf("full_path"),
            listOf("ASC")))
        val _infoMedia: TableInfo = TableInfo("media", _columnsMedia, _foreignKeysMedia,
            _indicesMedia)
        val _existingMedia: TableInfo = TableInfo.read(db, "media")
        if (!_infoMedia.equals(_existingMedia)) {
          return RoomOpenHelper.ValidationResult(false,
              "media(com.welbetor.gallery.pro.poser.Medium).\n Expected:\n${_infoMedia}\n Found:\n${_existingMedia}")
        }
        // The widgets table has the only unique index that is not on a path, which allows one row
        // per widget_id.
        val _columnsWidgets: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsWidgets.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgets.put("widget_id", TableInfo.Column("widget_id", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsWidgets.put("folder_path", TableInfo.Column("folder_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysWidgets: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesWidgets: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesWidgets.add(TableInfo.Index("index_widgets_widget_id", true, listOf("widget_id"),
            listOf("ASC")))
        val _infoWidgets: TableInfo = TableInfo("widgets", _columnsWidgets, _foreignKeysWidgets,
            _indicesWidgets)
        val _existingWidgets: TableInfo = TableInfo.read(db, "widgets")
        if (!_infoWidgets.equals(_existingWidgets)) {
          return RoomOpenHelper.ValidationResult(false,
              "widgets(com.welbetor.gallery.pro.poser.Widget).\n Expected:\n${_infoWidgets}\n Found:\n${_existingWidgets}")
        }
        // Like media, date_takens carries full_path, filename and parent_path and is uniquely
        // keyed by full_path.
        val _columnsDateTakens: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsDateTakens.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDateTakens.put("full_path", TableInfo.Column("full_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDateTakens.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDateTakens.put("parent_path", TableInfo.Column("parent_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDateTakens.put("date_taken", TableInfo.Column("date_taken", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDateTakens.put("last_fixed", TableInfo.Column("last_fixed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDateTakens.put("last_modified", TableInfo.Column("last_modified", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDateTakens: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesDateTakens: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesDateTakens.add(TableInfo.Index("index_date_takens_full_path", true,
            listOf("full_path"), listOf("ASC")))
        val _infoDateTakens: TableInfo = TableInfo("date_takens", _columnsDateTakens,
            _foreignKeysDateTakens, _indicesDateTakens)
        val _existingDateTakens: TableInfo = TableInfo.read(db, "date_takens")
        if (!_infoDateTakens.equals(_existingDateTakens)) {
          return RoomOpenHelper.ValidationResult(false,
              "date_takens(com.welbetor.gallery.pro.poser.DateTakenPoser).\n Expected:\n${_infoDateTakens}\n Found:\n${_existingDateTakens}")
        }
        // The favorites table is the smallest, and its rows are unique per full_path.
        val _columnsFavorites: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsFavorites.put("id", TableInfo.Column("id", "INTEGER", false, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("full_path", TableInfo.Column("full_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("filename", TableInfo.Column("filename", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsFavorites.put("parent_path", TableInfo.Column("parent_path", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFavorites: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesFavorites: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesFavorites.add(TableInfo.Index("index_favorites_full_path", true,
            listOf("full_path"), listOf("ASC")))
        val _infoFavorites: TableInfo = TableInfo("favorites", _columnsFavorites,
            _foreignKeysFavorites, _indicesFavorites)
        val _existingFavorites: TableInfo = TableInfo.read(db, "favorites")
        if (!_infoFavorites.equals(_existingFavorites)) {
          return RoomOpenHelper.ValidationResult(false,
              "favorites(com.welbetor.gallery.pro.poser.LikedPoser).\n Expected:\n${_infoFavorites}\n Found:\n${_existingFavorites}")
        }
        // This is reached only when all five tables match, which lets the open continue to onOpen.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "ab52f87250e6c2262329edcee6b7240f", "f0705a8a838fc57c99e6a71abcef909f")
    // The SQLite helper takes its file name from the configuration and uses the RoomOpenHelper as
    // its callback, which is how the delegate above gets invoked.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * The tracker watches exactly these five tables, and a table missing here would never notify
   * observers of its writes. Both maps are empty because the schema has no FTS shadow tables and
   * no views.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "directories", "media",
        "widgets", "date_takens", "favorites")
  }

  /**
   * All tables are emptied in one transaction: either all five are cleared, or none are if a
   * DELETE throws. assertNotMainThread makes a main-thread call fail before the file is touched.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // The transaction goes through the base class rather than _db directly, so ending it lets
      // the invalidation tracker see the deletions and refresh observers.
      super.beginTransaction()
      // Plain DELETEs in any order are enough, because no foreign keys link the tables.
      // AUTOINCREMENT counters in sqlite_sequence survive, so if media last used id 500, the next
      // inserted row gets 501.
      _db.execSQL("DELETE FROM `directories`")
      _db.execSQL("DELETE FROM `media`")
      _db.execSQL("DELETE FROM `widgets`")
      _db.execSQL("DELETE FROM `date_takens`")
      _db.execSQL("DELETE FROM `favorites`")
      super.setTransactionSuccessful()
    } finally {
      // If setTransactionSuccessful was not reached, ending the transaction here rolls every
      // DELETE back, and the checkpoint and VACUUM still run afterwards.
      super.endTransaction()
      // Flush the write-ahead log, then reclaim file space when no transaction is open
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // When the caller already holds an outer transaction, VACUUM is skipped, because SQLite
      // rejects it inside a transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each DAO interface is mapped to the converter classes its implementation needs. The base class
   * checks these against the converters supplied when the database was built, so a missing one
   * fails at initialization rather than at query time.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(DirectoryDao::class.java, DirectoryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MediumDao::class.java, MediumDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(WidgetsDao::class.java, WidgetsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DateTakensDao::class.java, DateTakensDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FavoritesDao::class.java, FavoritesDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this set and the list below stay empty, and only
   * migrations added through the builder apply.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same instance for this database object, created on the first call.
   */
  public override fun DirectoryDao(): DirectoryDao = _directoryDao.value

  public override fun MediumDao(): MediumDao = _mediumDao.value

  public override fun WidgetsDao(): WidgetsDao = _widgetsDao.value

  public override fun DateTakensDao(): DateTakensDao = _dateTakensDao.value

  public override fun FavoritesDao(): FavoritesDao = _favoritesDao.value
}
