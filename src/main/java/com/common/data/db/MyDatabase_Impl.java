/*
 * Room database with two tables, bookmarkDB and SearchHistoryBean, at schema version 2.
 * createOpenHelper builds the open callback that creates, drops and checks both tables against
 * their expected shape and records the schema identity hash; Room then opens the database through
 * that helper. The two DAOs are built lazily on first request and then reused, and clearAllTables
 * empties both tables in one transaction. The table names appear in the create, drop, validate,
 * invalidation and clear steps, so a rename has to be made in every one of them.
 */
package com.common.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.SearchHistoryDao;
import app.dao.SearchHistoryDaoImpl;
import app.dao.WebHistoryDao;
import app.dao.WebHistoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public final class MyDatabase_Impl extends MyDatabase {
  /**
   * Volatile so the unsynchronised null check in the DAO getters sees a fully built DAO once
   * another thread has stored it.
   */
  public volatile WebHistoryDao bookmarkDao;

  public volatile SearchHistoryDao searchHistoryDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; Room compares it with the stored version to decide whether
    // migrations must run.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bookmarkDB` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchHistoryBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT)");
        // Room keeps the identity hash in row 42 of this table; on open it is compared with the
        // hash passed to RoomOpenHelper below, so the two strings must stay equal.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"4badf154974d495380575d2b9d7d38a3\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the two data tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `bookmarkDB`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchHistoryBean`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs each registered callback in order after the tables exist; the null check covers a
        // builder with no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, since both may use the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected shape of each table and compares it with what TableInfo.read finds
        // in the file after a migration; any difference throws IllegalStateException listing both
        // shapes. In each Column the boolean is the not-null flag and the last number is the
        // primary key position, so id is not null and is key column 1, while title and url are
        // nullable and outside the key.
        final HashMap<String, TableInfo.Column> _columnsBookmarkDB = new HashMap<String, TableInfo.Column>(3);
        _columnsBookmarkDB.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsBookmarkDB.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsBookmarkDB.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBookmarkDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBookmarkDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBookmarkDB = new TableInfo("bookmarkDB", _columnsBookmarkDB, _foreignKeysBookmarkDB, _indicesBookmarkDB);
        final TableInfo _existingBookmarkDB = TableInfo.read(_db, "bookmarkDB");
        if (! _infoBookmarkDB.equals(_existingBookmarkDB)) {
          throw new IllegalStateException("Migration didn't properly handle bookmarkDB(com.common.data.bean.WebHistoryBean).\n"
                  + " Expected:\n" + _infoBookmarkDB + "\n"
                  + " Found:\n" + _existingBookmarkDB);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchHistoryBean = new HashMap<String, TableInfo.Column>(2);
        _columnsSearchHistoryBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsSearchHistoryBean.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistoryBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSearchHistoryBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSearchHistoryBean = new TableInfo("SearchHistoryBean", _columnsSearchHistoryBean, _foreignKeysSearchHistoryBean, _indicesSearchHistoryBean);
        final TableInfo _existingSearchHistoryBean = TableInfo.read(_db, "SearchHistoryBean");
        if (! _infoSearchHistoryBean.equals(_existingSearchHistoryBean)) {
          throw new IllegalStateException("Migration didn't properly handle SearchHistoryBean(com.common.data.bean.SearchHistoryBean).\n"
                  + " Expected:\n" + _infoSearchHistoryBean + "\n"
                  + " Found:\n" + _existingSearchHistoryBean);
        }
      }
    }, "4badf154974d495380575d2b9d7d38a3", "c66c54a614b6b5c5b188b5d33ce90d92");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Uses whatever helper factory the configuration carries, so the database file is opened by
    // that factory with this callback attached.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // The tracker watches these two tables by name; observers of a table not listed here are never
    // notified.
    return new InvalidationTracker(this, "bookmarkDB","SearchHistoryBean");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bookmarkDB`");
      _db.execSQL("DELETE FROM `SearchHistoryBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, after the transaction ends, so the checkpoint and cleanup happen even if
      // a delete fails.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WebHistoryDao webHistoryDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check inside the lock keeps two threads from each building one.
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new WebHistoryDaoImpl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public SearchHistoryDao searchHistoryDao() {
    if (searchHistoryDao != null) {
      return searchHistoryDao;
    } else {
      synchronized(this) {
        if(searchHistoryDao == null) {
          searchHistoryDao = new SearchHistoryDaoImpl(this);
        }
        return searchHistoryDao;
      }
    }
  }
}
