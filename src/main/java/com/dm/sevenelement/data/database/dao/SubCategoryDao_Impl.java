/*
 * Reads and writes rows of the subcategory table through a RoomDatabase, turning each row into a
 * SubCategoryEntity and back. The constructor builds one insertion adapter and four shared
 * statements that every later call reuses. Reads take a pooled query, bind the argument, walk a
 * cursor by column name, and always close the cursor and release the query. Every write runs in
 * its own transaction that commits only if the statement finishes, and each shared statement is
 * released after its transaction ends. A null string argument is bound as SQL NULL, which equals
 * nothing in a WHERE clause, so such a call matches no rows.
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

import com.dm.sevenelement.data.database.entities.SubCategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the subcategory table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubCategoryDao_Impl implements SubCategoryDao {
  // The database every call runs against; it supplies the transactions and compiles the statements
  // held by the fields below.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE; saveSubCategories and saveOneSubCategory both
  // use it.
  private final EntityInsertionAdapter<SubCategoryEntity> __insertionAdapterOfSubCategoryEntity;

  // Each SharedSQLiteStatement holds one compiled statement that is reused between calls, so every
  // method that acquires one must release it afterwards, as the finally blocks do.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllSubCategories;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSubCategoryHash;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSubCategory;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSubCategoriesOfCategory;

  public SubCategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubCategoryEntity = new EntityInsertionAdapter<SubCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE deletes the old row when an insert breaks a uniqueness constraint, so saving
        // the same entity again overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `subcategory` (`id`,`categoryId`,`createdAt`,`isCustomizable`,`itemsCount`,`modifiedAt`,`name`,`nameRus`,`nameUkr`,`namePl`,`hashKey`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery one for one; adding or
      // reordering a column means changing both, or values land in the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final SubCategoryEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCategoryId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCategoryId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        // Booleans are stored as 1 or 0, and the readers turn them back with != 0.
        final int _tmpIsCustomizable;
        _tmpIsCustomizable = entity.isCustomizable() ? 1 : 0;
        statement.bindLong(4, _tmpIsCustomizable);
        // itemsCount is a primitive, so it is bound without a null check.
        statement.bindLong(5, entity.getItemsCount());
        if (entity.getModifiedAt() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getModifiedAt());
        }
        if (entity.getName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getName());
        }
        if (entity.getNameRus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getNameRus());
        }
        if (entity.getNameUkr() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameUkr());
        }
        if (entity.getNamePl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNamePl());
        }
        if (entity.getHashKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getHashKey());
        }
      }
    };
    this.__preparedStmtOfRemoveAllSubCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM subcategory";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSubCategoryHash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE subcategory SET hashKey = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSubCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM subcategory where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveSubCategoriesOfCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM subcategory where categoryId = ?";
        return _query;
      }
    };
  }

  @Override
  public List<SubCategoryEntity> getAllSubCategories(final String categoryId) {
    // A null categoryId binds NULL, and categoryId = NULL is never true in SQL, so
    // getAllSubCategories(null) returns an empty list rather than the rows that have no category.
    final String _sql = "SELECT * FROM subcategory WHERE categoryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    // Room fails fast here if a suspending transaction is in progress, rather than running this
    // blocking query beside it.
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so the query runs to completion once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * leaves column order to the table, so each index is looked up by name; a column
      // missing from the schema throws IllegalArgumentException here.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameRus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRus");
      final int _cursorIndexOfNameUkr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUkr");
      final int _cursorIndexOfNamePl = CursorUtil.getColumnIndexOrThrow(_cursor, "namePl");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      // Sized from the row count so the list does not have to grow while rows are added.
      final List<SubCategoryEntity> _result = new ArrayList<SubCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SubCategoryEntity _item;
        final String _tmpId;
        // Each text column keeps SQL NULL as a null field instead of reading it as a string.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final boolean _tmpIsCustomizable;
        final int _tmp_IsCustomizable;
        _tmp_IsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        // Any non-zero stored value reads as true: 1 or 2 give true, and only 0 gives false.
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        final int _tmpItemsCount;
        _tmpItemsCount = _cursor.getInt(_cursorIndexOfItemsCount);
        final String _tmpModifiedAt;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmpModifiedAt = null;
        } else {
          _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameRus;
        if (_cursor.isNull(_cursorIndexOfNameRus)) {
          _tmpNameRus = null;
        } else {
          _tmpNameRus = _cursor.getString(_cursorIndexOfNameRus);
        }
        final String _tmpNameUkr;
        if (_cursor.isNull(_cursorIndexOfNameUkr)) {
          _tmpNameUkr = null;
        } else {
          _tmpNameUkr = _cursor.getString(_cursorIndexOfNameUkr);
        }
        final String _tmpNamePl;
        if (_cursor.isNull(_cursorIndexOfNamePl)) {
          _tmpNamePl = null;
        } else {
          _tmpNamePl = _cursor.getString(_cursorIndexOfNamePl);
        }
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        // Arguments are passed by position, so they must stay in the order of SubCategoryEntity's
        // constructor.
        _item = new SubCategoryEntity(_tmpId,_tmpCategoryId,_tmpCreatedAt,_tmpIsCustomizable,_tmpItemsCount,_tmpModifiedAt,_tmpName,_tmpNameRus,_tmpNameUkr,_tmpNamePl,_tmpHashKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveSubCategories(final List<SubCategoryEntity> items) {
    __db.assertNotSuspendingTransaction();
    // All items share one transaction, so if inserting any one throws, endTransaction rolls back
    // the rows already written and the list is stored whole or not at all; an empty list commits
    // nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfSubCategoryEntity.insert(items);
      // Without this mark, endTransaction rolls the transaction back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllSubCategories() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction starts and given back only after it ends, in
    // the finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllSubCategories.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row whatever its category; the count of deleted rows is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllSubCategories.release(_stmt);
    }
  }

  @Override
  public void updateSubCategoryHash(final String id, final String hashKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSubCategoryHash.acquire();
    // The new hashKey fills ?1 and the id fills ?2, the reverse of the method's parameter order. A
    // null hashKey sets the column to NULL, while a null id matches no row.
    int _argIndex = 1;
    if (hashKey == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, hashKey);
    }
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSubCategoryHash.release(_stmt);
    }
  }

  @Override
  public void saveOneSubCategory(final SubCategoryEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single entity goes through the same INSERT OR REPLACE adapter, inside its own
      // transaction.
      __insertionAdapterOfSubCategoryEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeSubCategory(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSubCategory.acquire();
    int _argIndex = 1;
    // A null id binds NULL, which no row's id equals, so nothing is deleted.
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSubCategory.release(_stmt);
    }
  }

  @Override
  public void removeSubCategoriesOfCategory(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // Rows whose categoryId is NULL are never removed here, even when the argument is null.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSubCategoriesOfCategory.acquire();
    int _argIndex = 1;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveSubCategoriesOfCategory.release(_stmt);
    }
  }

  @Override
  public SubCategoryEntity getSubCategory(final String id) {
    // LIMIT 1 stops after the first match, and only that row is mapped below.
    final String _sql = "SELECT * FROM subcategory WHERE id = ? LIMIT 1";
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
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameRus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRus");
      final int _cursorIndexOfNameUkr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUkr");
      final int _cursorIndexOfNamePl = CursorUtil.getColumnIndexOrThrow(_cursor, "namePl");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      final SubCategoryEntity _result;
      // No matching row, for example an unknown id, leaves the cursor empty, and the method
      // returns null.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final boolean _tmpIsCustomizable;
        final int _tmp_IsCustomizable;
        _tmp_IsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        final int _tmpItemsCount;
        _tmpItemsCount = _cursor.getInt(_cursorIndexOfItemsCount);
        final String _tmpModifiedAt;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmpModifiedAt = null;
        } else {
          _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNameRus;
        if (_cursor.isNull(_cursorIndexOfNameRus)) {
          _tmpNameRus = null;
        } else {
          _tmpNameRus = _cursor.getString(_cursorIndexOfNameRus);
        }
        final String _tmpNameUkr;
        if (_cursor.isNull(_cursorIndexOfNameUkr)) {
          _tmpNameUkr = null;
        } else {
          _tmpNameUkr = _cursor.getString(_cursorIndexOfNameUkr);
        }
        final String _tmpNamePl;
        if (_cursor.isNull(_cursorIndexOfNamePl)) {
          _tmpNamePl = null;
        } else {
          _tmpNamePl = _cursor.getString(_cursorIndexOfNamePl);
        }
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        _result = new SubCategoryEntity(_tmpId,_tmpCategoryId,_tmpCreatedAt,_tmpIsCustomizable,_tmpItemsCount,_tmpModifiedAt,_tmpName,_tmpNameRus,_tmpNameUkr,_tmpNamePl,_tmpHashKey);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isSubCategoryCustomizable(final String subCategoryId) {
    // There is no LIMIT, but only the first returned row is read if several rows share the id.
    final String _sql = "SELECT isCustomizable FROM subcategory WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // No row reads as false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Only one column is selected, so it is read by index 0 rather than by name.
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column maps to a String, int or boolean without a type
  // converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
