/*
 * Stores and reads application configuration records in the SQLite table app_config through Room.
 * saveAppConfig binds each entity field to an INSERT OR REPLACE statement, deleteAppConfig empties
 * the table, and getAppConfig maps the first row it gets back into an AppConfigEntity. The regions
 * list is stored as a string, converted both ways by a RegionTypeConverter that is fetched from
 * the database on first use and then cached. Each of the three methods first asserts that it is
 * not running inside a suspending transaction.
 */
package com.dm.sevenelement.data.database.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dm.sevenelement.data.database.entities.AppConfigEntity;
import com.dm.sevenelement.data.database.typeconverters.RegionTypeConverter;

import java.util.Arrays;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDao_Impl implements AppConfigDao {
  // Database that owns transactions and statement compilation and supplies the registered type
  // converters; every query and write goes through it.
  private final RoomDatabase __db;

  // Insert adapter built once and reused on each save; its bind method fills the eleven
  // placeholders in the column order of createQuery.
  private final EntityInsertionAdapter<AppConfigEntity> __insertionAdapterOfAppConfigEntity;

  // Shared DELETE statement, acquired and released on each call so the compiled statement can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAppConfig;

  // Cached converter, null until __regionTypeConverter() first fills it.
  private RegionTypeConverter __regionTypeConverter;

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfigEntity = new EntityInsertionAdapter<AppConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a unique or primary key
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `app_config` (`id`,`sharedSecret`,`totalItems`,`totalCategories`,`hashKey`,`stories_hash_key`,`colorFontsHashKey`,`generalFontsHashKey`,`is_new_year_running`,`gifHashKey`,`regions`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigEntity value) {
        // Placeholder indexes are 1-based and must line up with the column list in createQuery;
        // each nullable string binds NULL explicitly when it is null.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getSharedSecret() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSharedSecret());
        }
        // The two counts are primitive ints, so they are bound directly with no null check.
        stmt.bindLong(3, value.getTotalItems());
        stmt.bindLong(4, value.getTotalCategories());
        if (value.getHashKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHashKey());
        }
        if (value.getStoriesHashKey() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStoriesHashKey());
        }
        if (value.getColorFontsHashKey() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColorFontsHashKey());
        }
        if (value.getGeneralFontsHashKey() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGeneralFontsHashKey());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; getAppConfig reads any
        // nonzero value back as true.
        _tmp = value.isNewYearRunning() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        if (value.getGifHashKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getGifHashKey());
        }
        final String _tmp_1;
        // A null list is stored as NULL without calling the converter; if the converter itself
        // returns null, that also ends up as NULL.
        if (value.getRegions() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = __regionTypeConverter().RegionListToString(value.getRegions());
        }
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfDeleteAppConfig = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_config";
        return _query;
      }
    };
  }

  @Override
  public void saveAppConfig(final AppConfigEntity config) {
    // The insert runs in a transaction; endTransaction in finally commits only if
    // setTransactionSuccessful was reached, so an exception rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppConfigEntity.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAppConfig() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it goes back
    // for reuse even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAppConfig.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table, not one record.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAppConfig.release(_stmt);
    }
  }

  @Override
  public AppConfigEntity getAppConfig() {
    // LIMIT 1 has no ORDER BY, so if several rows exist, SQLite picks which one comes back.
    final String _sql = "SELECT * FROM app_config LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before reading; a missing column throws, so the
      // table must contain all eleven columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSharedSecret = CursorUtil.getColumnIndexOrThrow(_cursor, "sharedSecret");
      final int _cursorIndexOfTotalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "totalItems");
      final int _cursorIndexOfTotalCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCategories");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      final int _cursorIndexOfStoriesHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "stories_hash_key");
      final int _cursorIndexOfColorFontsHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "colorFontsHashKey");
      final int _cursorIndexOfGeneralFontsHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "generalFontsHashKey");
      final int _cursorIndexOfIsNewYearRunning = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new_year_running");
      final int _cursorIndexOfGifHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "gifHashKey");
      final int _cursorIndexOfRegions = CursorUtil.getColumnIndexOrThrow(_cursor, "regions");
      final AppConfigEntity _result;
      // An empty table gives null instead of an exception, so callers must handle a null result.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpSharedSecret;
        if (_cursor.isNull(_cursorIndexOfSharedSecret)) {
          _tmpSharedSecret = null;
        } else {
          _tmpSharedSecret = _cursor.getString(_cursorIndexOfSharedSecret);
        }
        final int _tmpTotalItems;
        _tmpTotalItems = _cursor.getInt(_cursorIndexOfTotalItems);
        final int _tmpTotalCategories;
        _tmpTotalCategories = _cursor.getInt(_cursorIndexOfTotalCategories);
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        final String _tmpStoriesHashKey;
        if (_cursor.isNull(_cursorIndexOfStoriesHashKey)) {
          _tmpStoriesHashKey = null;
        } else {
          _tmpStoriesHashKey = _cursor.getString(_cursorIndexOfStoriesHashKey);
        }
        final String _tmpColorFontsHashKey;
        if (_cursor.isNull(_cursorIndexOfColorFontsHashKey)) {
          _tmpColorFontsHashKey = null;
        } else {
          _tmpColorFontsHashKey = _cursor.getString(_cursorIndexOfColorFontsHashKey);
        }
        final String _tmpGeneralFontsHashKey;
        if (_cursor.isNull(_cursorIndexOfGeneralFontsHashKey)) {
          _tmpGeneralFontsHashKey = null;
        } else {
          _tmpGeneralFontsHashKey = _cursor.getString(_cursorIndexOfGeneralFontsHashKey);
        }
        final boolean _tmpIsNewYearRunning;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsNewYearRunning);
        // For example, a stored 1 becomes true and 0 becomes false, matching how bind wrote the
        // flag.
        _tmpIsNewYearRunning = _tmp != 0;
        final String _tmpGifHashKey;
        if (_cursor.isNull(_cursorIndexOfGifHashKey)) {
          _tmpGifHashKey = null;
        } else {
          _tmpGifHashKey = _cursor.getString(_cursorIndexOfGifHashKey);
        }
        final List _tmpRegions;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfRegions)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfRegions);
        }
        // Mirrors bind: a NULL column gives a null list, and the converter is not called.
        if (_tmp_1 == null) {
          _tmpRegions = null;
        } else {
          _tmpRegions = __regionTypeConverter().StringToRegionsList(_tmp_1);
        }
        _result = new AppConfigEntity(_tmpId,_tmpSharedSecret,_tmpTotalItems,_tmpTotalCategories,_tmpHashKey,_tmpStoriesHashKey,_tmpColorFontsHashKey,_tmpGeneralFontsHashKey,_tmpIsNewYearRunning,_tmpGifHashKey,_tmpRegions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally covers the normal, empty and
      // exception paths.
      _cursor.close();
      _statement.release();
    }
  }

  // Names the single converter class that this DAO looks up through __db.getTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(RegionTypeConverter.class);
  }

  // Synchronized so that concurrent first calls make only one lookup and every caller sees the
  // same cached instance.
  private synchronized RegionTypeConverter __regionTypeConverter() {
    if (__regionTypeConverter == null) {
      __regionTypeConverter = __db.getTypeConverter(RegionTypeConverter.class);
    }
    return __regionTypeConverter;
  }
}
