/*
 * Maps CategoryEntity objects to rows of the category table and back, using SQL run on one
 * RoomDatabase. The constructor prepares one insertion adapter and three shared statements, which
 * the write methods borrow and then release. Each read builds a fresh pooled query, reads its
 * cursor column by column into CategoryEntity constructors, and closes the cursor and releases the
 * query in finally. Each write runs in its own transaction, which commits only if its statement
 * finished without throwing.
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

import com.dm.sevenelement.data.database.entities.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the category table. Rows are keyed by the AUTOINCREMENT order column and kept
 * unique by id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  // The database that every statement here is compiled against; it also owns the transactions that
  // the write methods open and close.
  private final RoomDatabase __db;

  // Used by both saveCategories and saveOneCategory, so the two follow the same INSERT OR REPLACE
  // and binding rules.
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  // A compiled statement reused across calls; each method must release it after use so that the
  // next caller can acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCategory;

  // Binds hashKey before id, following the order of the placeholders in its SQL.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryHash;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllCategories;

  // Each prepared object below pairs a SQL string with the database; the DAO methods fetch and run
  // them later.
  public CategoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      // OR REPLACE means that if a new row breaks a uniqueness constraint on the table, SQLite
      // deletes the old row and inserts the new one instead of failing the insert.
      @Override
      @NonNull
      public String createQuery() {
        // order is AUTOINCREMENT: a null value makes SQLite assign the next one.
        return "INSERT OR REPLACE INTO `category` (`order`,`id`,`createdAt`,`imageUrl`,`bwImage`,`isCustomizable`,`itemsCount`,`modifiedAt`,`name`,`nameRus`,`nameUkr`,`namePl`,`subCategoriesCount`,`hashKey`,`special_code`,`creator_name`,`creator_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholders 1 to 17 follow the column list in createQuery, so adding, removing or
      // reordering a column means renumbering both together. bindString takes no null, so each
      // nullable field goes through bindNull and stores SQL NULL.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CategoryEntity entity) {
        if (entity.getOrder() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getOrder());
        }
        if (entity.getId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCreatedAt());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getImageUrl());
        }
        if (entity.getBwImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getBwImageUrl());
        }
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        final int _tmpIsCustomizable;
        _tmpIsCustomizable = entity.isCustomizable() ? 1 : 0;
        statement.bindLong(6, _tmpIsCustomizable);
        // itemsCount is a primitive int, so it is widened to long and bound with no null check;
        // subCategoriesCount at placeholder 13 works the same way.
        statement.bindLong(7, entity.getItemsCount());
        if (entity.getModifiedAt() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getModifiedAt());
        }
        if (entity.getName() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getName());
        }
        if (entity.getNameRus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNameRus());
        }
        if (entity.getNameUkr() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNameUkr());
        }
        if (entity.getNamePl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getNamePl());
        }
        statement.bindLong(13, entity.getSubCategoriesCount());
        if (entity.getHashKey() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getHashKey());
        }
        if (entity.getSpecialCode() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getSpecialCode());
        }
        if (entity.getCreatorName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreatorName());
        }
        if (entity.getCreatorUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCreatorUrl());
        }
      }
    };
    // Deletes by id; a null id matches nothing, because id = NULL is never true in SQL.
    this.__preparedStmtOfRemoveCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM category where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryHash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE category SET hashKey = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllCategories = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM category";
        return _query;
      }
    };
  }

  // Returns every row in whatever order SQLite yields, since the query has no ORDER BY; an empty
  // table gives an empty list, not null.
  @Override
  public List<CategoryEntity> getAllCategories() {
    final String _sql = "SELECT * FROM category";
    // The query has zero placeholders, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room's check that this blocking read is not made inside a suspending transaction; every
    // query and write method below starts with the same check.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so a missing column throws
      // here rather than partway through a row. The bwImage column feeds the bwImageUrl field.
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBwImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bwImage");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameRus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRus");
      final int _cursorIndexOfNameUkr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUkr");
      final int _cursorIndexOfNamePl = CursorUtil.getColumnIndexOrThrow(_cursor, "namePl");
      final int _cursorIndexOfSubCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoriesCount");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      final int _cursorIndexOfSpecialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "special_code");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreatorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_url");
      // Sized to the cursor's row count so the list does not grow while it fills.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item;
        final Long _tmpOrder;
        // Order is read as a nullable Long, and the isNull check keeps a stored NULL as null
        // instead of turning it into a number.
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpBwImageUrl;
        if (_cursor.isNull(_cursorIndexOfBwImageUrl)) {
          _tmpBwImageUrl = null;
        } else {
          _tmpBwImageUrl = _cursor.getString(_cursorIndexOfBwImageUrl);
        }
        // Any nonzero stored value, say 2, reads as true; only 0 reads as false.
        final boolean _tmpIsCustomizable;
        final int _tmp_IsCustomizable;
        _tmp_IsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        // Both counts are read as plain ints with no null check, matching how they are bound on
        // insert.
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
        final int _tmpSubCategoriesCount;
        _tmpSubCategoriesCount = _cursor.getInt(_cursorIndexOfSubCategoriesCount);
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        final String _tmpSpecialCode;
        if (_cursor.isNull(_cursorIndexOfSpecialCode)) {
          _tmpSpecialCode = null;
        } else {
          _tmpSpecialCode = _cursor.getString(_cursorIndexOfSpecialCode);
        }
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        final String _tmpCreatorUrl;
        if (_cursor.isNull(_cursorIndexOfCreatorUrl)) {
          _tmpCreatorUrl = null;
        } else {
          _tmpCreatorUrl = _cursor.getString(_cursorIndexOfCreatorUrl);
        }
        // The arguments are positional and must match the order of CategoryEntity's constructor;
        // swapping two String arguments would still compile but put values in the wrong fields.
        _item = new CategoryEntity(_tmpOrder,_tmpId,_tmpCreatedAt,_tmpImageUrl,_tmpBwImageUrl,_tmpIsCustomizable,_tmpItemsCount,_tmpModifiedAt,_tmpName,_tmpNameRus,_tmpNameUkr,_tmpNamePl,_tmpSubCategoriesCount,_tmpHashKey,_tmpSpecialCode,_tmpCreatorName,_tmpCreatorUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if a column lookup or read throws, so the cursor is always closed and the pooled
      // query handed back; the query must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // An unknown id gives null.
  @Override
  public CategoryEntity getCategory(final String id) {
    // Same column mapping as getAllCategories, but for at most one row, chosen by id.
    final String _sql = "SELECT * FROM category WHERE id = ?  LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and since id = NULL never matches, the method returns null, as
    // it does for an unknown id.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfBwImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bwImage");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfItemsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "itemsCount");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNameRus = CursorUtil.getColumnIndexOrThrow(_cursor, "nameRus");
      final int _cursorIndexOfNameUkr = CursorUtil.getColumnIndexOrThrow(_cursor, "nameUkr");
      final int _cursorIndexOfNamePl = CursorUtil.getColumnIndexOrThrow(_cursor, "namePl");
      final int _cursorIndexOfSubCategoriesCount = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoriesCount");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hashKey");
      final int _cursorIndexOfSpecialCode = CursorUtil.getColumnIndexOrThrow(_cursor, "special_code");
      final int _cursorIndexOfCreatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_name");
      final int _cursorIndexOfCreatorUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "creator_url");
      final CategoryEntity _result;
      // With LIMIT 1 only one row can come back; moveToFirst is false when no row matched.
      if (_cursor.moveToFirst()) {
        final Long _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getLong(_cursorIndexOfOrder);
        }
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final String _tmpBwImageUrl;
        if (_cursor.isNull(_cursorIndexOfBwImageUrl)) {
          _tmpBwImageUrl = null;
        } else {
          _tmpBwImageUrl = _cursor.getString(_cursorIndexOfBwImageUrl);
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
        final int _tmpSubCategoriesCount;
        _tmpSubCategoriesCount = _cursor.getInt(_cursorIndexOfSubCategoriesCount);
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        final String _tmpSpecialCode;
        if (_cursor.isNull(_cursorIndexOfSpecialCode)) {
          _tmpSpecialCode = null;
        } else {
          _tmpSpecialCode = _cursor.getString(_cursorIndexOfSpecialCode);
        }
        final String _tmpCreatorName;
        if (_cursor.isNull(_cursorIndexOfCreatorName)) {
          _tmpCreatorName = null;
        } else {
          _tmpCreatorName = _cursor.getString(_cursorIndexOfCreatorName);
        }
        final String _tmpCreatorUrl;
        if (_cursor.isNull(_cursorIndexOfCreatorUrl)) {
          _tmpCreatorUrl = null;
        } else {
          _tmpCreatorUrl = _cursor.getString(_cursorIndexOfCreatorUrl);
        }
        _result = new CategoryEntity(_tmpOrder,_tmpId,_tmpCreatedAt,_tmpImageUrl,_tmpBwImageUrl,_tmpIsCustomizable,_tmpItemsCount,_tmpModifiedAt,_tmpName,_tmpNameRus,_tmpNameUkr,_tmpNamePl,_tmpSubCategoriesCount,_tmpHashKey,_tmpSpecialCode,_tmpCreatorName,_tmpCreatorUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Reads only the isCustomizable column of the first row whose id matches.
  @Override
  public boolean isCategoryCustomizable(final String categoryId) {
    final String _sql = "SELECT isCustomizable FROM category WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null categoryId matches no row, so the method returns false.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // No row reads as false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // Index 0, because the SELECT returns a single column; any nonzero value means true.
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

  // Deletes the row with this id; an unknown or null id deletes nothing and raises no error.
  @Override
  public void removeCategory(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCategory.acquire();
    int _argIndex = 1;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    // Binding happens before the transaction opens; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release sits in finally so the shared statement goes back to the DAO even when the delete
      // fails.
      __preparedStmtOfRemoveCategory.release(_stmt);
    }
  }

  // A row with the same id is replaced through the unique index on id; the new row gets a new order.
  @Override
  public void saveCategories(final List<CategoryEntity> categories) {
    // The whole list goes in one transaction, so if any insert throws, none of them is kept; an
    // empty list commits nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The single-entity form of saveCategories, with the same replace rules and its own transaction.
  @Override
  public void saveOneCategory(final CategoryEntity categoryEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(categoryEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Sets hashKey for one id; a null hashKey stores NULL, and a null or unknown id updates no row.
  @Override
  public void updateCategoryHash(final String id, final String hashKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryHash.acquire();
    int _argIndex = 1;
    // The SET placeholder comes first in the SQL, so hashKey is bound at 1 and id at 2, the
    // reverse of the parameter order.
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
      __preparedStmtOfUpdateCategoryHash.release(_stmt);
    }
  }

  // Deletes every row with one statement inside a transaction; on an empty table it changes
  // nothing.
  @Override
  public void removeAllCategories() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllCategories.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllCategories.release(_stmt);
    }
  }

  // Empty because every field maps directly to a long, int or String column, with the boolean
  // stored as an int, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
