/*
 * Maps category_hash rows to CategoryHashEntity objects and back through the RoomDatabase passed
 * to the constructor. The constructor builds an INSERT OR REPLACE adapter and a shared DELETE
 * statement once, and later calls reuse them. Each read takes a pooled query, binds its arguments,
 * copies every cursor row into a new entity and then releases the cursor and the query in a
 * finally block. Each write runs inside a transaction that commits only after
 * setTransactionSuccessful is reached, so an exception partway through undoes the whole call.
 * Every method first checks that no suspending transaction is active on the database.
 */
package com.dm.sevenelement.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dm.sevenelement.data.database.entities.CategoryHashEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the category_hash table: one hash row per object and region.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryHashDao_Impl implements CategoryHashDao {
  // Every query and transaction runs against this database. The insertion adapter and the shared
  // statement are also built on it, so all three always share the same connection pool.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every insert. It binds an entity's five fields to
  // the five placeholders in column order, with id first and hash_key last.
  private final EntityInsertionAdapter<CategoryHashEntity> __insertionAdapterOfCategoryHashEntity;

  // Holds one compiled DELETE. acquire hands it out and release returns it, so clearing the table
  // repeatedly does not recompile the SQL.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCategories;

  public CategoryHashDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryHashEntity = new EntityInsertionAdapter<CategoryHashEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // When a row with the same id already exists, it is replaced instead of raising a
        // conflict. Saving one id twice therefore leaves only the later values.
        return "INSERT OR REPLACE INTO `category_hash` (`id`,`cs_type`,`object_id`,`region`,`hash_key`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CategoryHashEntity entity) {
        // Each nullable string is bound as SQL NULL rather than passed to bindString, and the
        // indices stay fixed: 1 is id, 2 is cs_type, 3 is object_id, 4 is region and 5 is
        // hash_key.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // cs_type is a primitive int. It is bound as a long and has no null branch.
        statement.bindLong(2, entity.getCstype());
        if (entity.getObjectId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getObjectId());
        }
        if (entity.getRegion() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRegion());
        }
        if (entity.getHashkey() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHashkey());
        }
      }
    };
    this.__preparedStmtOfRemoveAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM category_hash";
        return _query;
      }
    };
  }

  @Override
  public List<CategoryHashEntity> getAllCategoriesHash() {
    final String _sql = "SELECT * FROM category_hash";
    // The second argument is the number of placeholders, and this query has none. The pooled query
    // must go back through release, which the finally block always does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for the cursor as SQLite returns it, with no copy, and null passes no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop. If a column is missing, this
      // throws at once instead of reading the wrong slot.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCstype = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_type");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfHashkey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_key");
      // The list is presized to the row count. An empty table yields an empty list, never null.
      final List<CategoryHashEntity> _result = new ArrayList<CategoryHashEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryHashEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpCstype;
        // There is no null check on this column, so a NULL cs_type reads back as 0.
        _tmpCstype = _cursor.getInt(_cursorIndexOfCstype);
        final String _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpHashkey;
        if (_cursor.isNull(_cursorIndexOfHashkey)) {
          _tmpHashkey = null;
        } else {
          _tmpHashkey = _cursor.getString(_cursorIndexOfHashkey);
        }
        _item = new CategoryHashEntity(_tmpId,_tmpCstype,_tmpObjectId,_tmpRegion,_tmpHashkey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both calls run even when mapping a row throws, so neither the cursor nor the pooled query
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryHashEntity> getHashByCategoryId(final String id) {
    final String _sql = "SELECT * FROM category_hash WHERE object_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and object_id = NULL is never true in SQL. A null argument therefore
    // returns an empty list, not the rows whose object_id is null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCstype = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_type");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfHashkey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_key");
      final List<CategoryHashEntity> _result = new ArrayList<CategoryHashEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryHashEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpCstype;
        _tmpCstype = _cursor.getInt(_cursorIndexOfCstype);
        final String _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpHashkey;
        if (_cursor.isNull(_cursorIndexOfHashkey)) {
          _tmpHashkey = null;
        } else {
          _tmpHashkey = _cursor.getString(_cursorIndexOfHashkey);
        }
        _item = new CategoryHashEntity(_tmpId,_tmpCstype,_tmpObjectId,_tmpRegion,_tmpHashkey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CategoryHashEntity getHashById(final String id) {
    // LIMIT 1 together with moveToFirst means at most one row is mapped.
    final String _sql = "SELECT * FROM category_hash WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCstype = CursorUtil.getColumnIndexOrThrow(_cursor, "cs_type");
      final int _cursorIndexOfObjectId = CursorUtil.getColumnIndexOrThrow(_cursor, "object_id");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfHashkey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_key");
      final CategoryHashEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final int _tmpCstype;
        _tmpCstype = _cursor.getInt(_cursorIndexOfCstype);
        final String _tmpObjectId;
        if (_cursor.isNull(_cursorIndexOfObjectId)) {
          _tmpObjectId = null;
        } else {
          _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId);
        }
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        final String _tmpHashkey;
        if (_cursor.isNull(_cursorIndexOfHashkey)) {
          _tmpHashkey = null;
        } else {
          _tmpHashkey = _cursor.getString(_cursorIndexOfHashkey);
        }
        _result = new CategoryHashEntity(_tmpId,_tmpCstype,_tmpObjectId,_tmpRegion,_tmpHashkey);
      } else {
        // No matching id gives null, so callers must check for it before use.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveCategoriesHashes(final List<CategoryHashEntity> categories) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in under one transaction. If any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row of the batch. An empty list commits and
    // changes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryHashEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllCategoriesHash() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only after it ends. This
    // keeps it from being handed to another caller while it runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCategories.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row. Afterwards getAllCategoriesHash returns an empty list, and getHashById
      // returns null for any id.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCategories.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps directly to a String or an int.
    return Collections.emptyList();
  }
}
