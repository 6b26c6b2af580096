/*
 * Moves ItemEntity objects to and from rows of the item table through one RoomDatabase. Writes use
 * either the shared insertion adapter or one of four reusable statements built in the constructor.
 * Each write runs in its own transaction, which commits only if execution returns without
 * throwing. Reads bind their arguments into a pooled query, open a cursor and look up each column
 * index by name, then copy every row field by field into a new ItemEntity. A finally block always
 * closes the cursor and hands the query back. Every method first asserts it is not inside a
 * suspending transaction, because all of them block the calling thread.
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

import com.dm.sevenelement.data.database.entities.ItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the item table. Items are looked up by category or subcategory together with
 * the hash they were saved under.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemDao_Impl implements ItemDao {
  // Every statement, query and transaction in this class runs against this one database.
  private final RoomDatabase __db;

  // Shared by saveItems and saveOneItem, so both use the same column order and the same
  // replace-on-conflict behaviour.
  private final EntityInsertionAdapter<ItemEntity> __insertionAdapterOfItemEntity;

  // Each SharedSQLiteStatement holds one reusable statement. A caller acquires it, binds
  // arguments, executes it and then releases it so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfRemoveItemsOfCategory;

  private final SharedSQLiteStatement __preparedStmtOfRemoveItem;

  // The statement takes the new hash as parameter 1 and the item id as parameter 2.
  private final SharedSQLiteStatement __preparedStmtOfUpdateHashKeyForItem;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllItems;

  public ItemDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE deletes any existing row that conflicts on a unique or primary key and
    // writes the new one. Saving an item again overwrites it instead of failing.
    this.__insertionAdapterOfItemEntity = new EntityInsertionAdapter<ItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes parameter indexes 1 to 10 in bind. Adding, removing or
        // reordering a column means changing both places together.
        return "INSERT OR REPLACE INTO `item` (`id`,`categoryId`,`subCategoryId`,`createdAt`,`modifiedAt`,`imageUrl`,`paid`,`previewImage`,`isCustomizable`,`hash_key`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ItemEntity entity) {
        // A null String property is bound as SQL NULL, so the stored column is NULL rather than an
        // empty string.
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
        if (entity.getSubCategoryId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSubCategoryId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCreatedAt());
        }
        if (entity.getModifiedAt() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getModifiedAt());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getImageUrl());
        }
        // The boolean paid is stored as an integer, true as 1 and false as 0. The readers turn any
        // nonzero value back into true.
        final int _tmpPaid;
        _tmpPaid = entity.getPaid() ? 1 : 0;
        statement.bindLong(7, _tmpPaid);
        if (entity.getPreviewImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPreviewImage());
        }
        final int _tmpIsCustomizable;
        // isCustomizable uses the same 1/0 encoding as paid and goes to parameter 9.
        _tmpIsCustomizable = entity.isCustomizable() ? 1 : 0;
        statement.bindLong(9, _tmpIsCustomizable);
        if (entity.getHashKey() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getHashKey());
        }
      }
    };
    // Deletes every row of a category whatever its hash_key.
    this.__preparedStmtOfRemoveItemsOfCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM item where categoryId=?";
        return _query;
      }
    };
    // Deletes by id alone.
    this.__preparedStmtOfRemoveItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM item where id=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateHashKeyForItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE item SET hash_key = ? WHERE id = ?";
        return _query;
      }
    };
    // Has no parameters and empties the whole table.
    this.__preparedStmtOfRemoveAllItems = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM item";
        return _query;
      }
    };
  }

  @Override
  public List<ItemEntity> getItemsOfCategory(final String categoryId, final String categoryHash) {
    final String _sql = "SELECT * FROM item WHERE categoryId = ? AND hash_key = ?";
    // Takes a query object from Room's pool with room for two arguments. It must be released in
    // the finally block below or it is not returned to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    _argIndex = 2;
    if (categoryHash == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryHash);
    }
    // Fails fast when called inside a suspending transaction, because this read blocks the calling
    // thread.
    __db.assertNotSuspendingTransaction();
    // The cursor is read in place and not copied into memory, so it has to stay open until the
    // loop below has read every row.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop. If the table lacks any of these
      // columns, this throws before a single row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_key");
      // The list is sized from the row count. When nothing matches, the loop never runs and the
      // caller gets an empty list, never null.
      final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemEntity _item;
        final String _tmpId;
        // Each String column is checked for NULL first, so a NULL in the table becomes a null
        // property rather than a string.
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
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpModifiedAt;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmpModifiedAt = null;
        } else {
          _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpPaid;
        final int _tmp_Paid;
        // Reads the integer form of paid. A stored 1 gives true and a stored 0 gives false.
        _tmp_Paid = _cursor.getInt(_cursorIndexOfPaid);
        _tmpPaid = _tmp_Paid != 0;
        final String _tmpPreviewImage;
        if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
          _tmpPreviewImage = null;
        } else {
          _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        }
        final boolean _tmpIsCustomizable;
        final int _tmp_IsCustomizable;
        _tmp_IsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        // Arguments are passed by position. Their order must match ItemEntity's constructor, or
        // values land in the wrong properties without any error.
        _item = new ItemEntity(_tmpId,_tmpCategoryId,_tmpSubCategoryId,_tmpCreatedAt,_tmpModifiedAt,_tmpImageUrl,_tmpPaid,_tmpPreviewImage,_tmpIsCustomizable,_tmpHashKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ItemEntity> getItemsOfSubCategory(final String subCategoryId, final String hashKey) {
    final String _sql = "SELECT * FROM item WHERE subCategoryId = ? AND hash_key =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (subCategoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subCategoryId);
    }
    _argIndex = 2;
    if (hashKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, hashKey);
    }
    // Makes the same blocking-read check as the category lookup.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_key");
      // When nothing matches, the result is an empty list, never null.
      final List<ItemEntity> _result = new ArrayList<ItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemEntity _item;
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
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpModifiedAt;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmpModifiedAt = null;
        } else {
          _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpPaid;
        final int _tmp_Paid;
        _tmp_Paid = _cursor.getInt(_cursorIndexOfPaid);
        _tmpPaid = _tmp_Paid != 0;
        final String _tmpPreviewImage;
        if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
          _tmpPreviewImage = null;
        } else {
          _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        }
        final boolean _tmpIsCustomizable;
        final int _tmp_IsCustomizable;
        _tmp_IsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        // This also maps by position to ItemEntity's constructor, in the same order as the other
        // readers.
        _item = new ItemEntity(_tmpId,_tmpCategoryId,_tmpSubCategoryId,_tmpCreatedAt,_tmpModifiedAt,_tmpImageUrl,_tmpPaid,_tmpPreviewImage,_tmpIsCustomizable,_tmpHashKey);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveItems(final List<ItemEntity> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemEntity.insert(items);
      // Only reached when every insert succeeded. Without it, endTransaction would discard the
      // writes.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveOneItem(final ItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItemsOfCategory(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins, and execution happens
    // inside it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemsOfCategory.acquire();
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
      // The statement is released after endTransaction inside the finally block, so it goes back
      // for reuse even when the delete throws.
      __preparedStmtOfRemoveItemsOfCategory.release(_stmt);
    }
  }

  @Override
  public void removeItem(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItem.acquire();
    int _argIndex = 1;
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
      __preparedStmtOfRemoveItem.release(_stmt);
    }
  }

  @Override
  public void updateHashKeyForItem(final String id, final String hashKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateHashKeyForItem.acquire();
    int _argIndex = 1;
    // A null hashKey is stored as NULL. Such a row can never match the hash filters in the two
    // list queries.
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
      __preparedStmtOfUpdateHashKeyForItem.release(_stmt);
    }
  }

  @Override
  public ItemEntity getItem(final String id) {
    // LIMIT 1 stops the read after the first match.
    final String _sql = "SELECT * FROM item WHERE id = ? LIMIT 1";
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
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfHashKey = CursorUtil.getColumnIndexOrThrow(_cursor, "hash_key");
      final ItemEntity _result;
      // moveToFirst returns false on an empty cursor, which leads to the null result below.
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
        final String _tmpSubCategoryId;
        if (_cursor.isNull(_cursorIndexOfSubCategoryId)) {
          _tmpSubCategoryId = null;
        } else {
          _tmpSubCategoryId = _cursor.getString(_cursorIndexOfSubCategoryId);
        }
        final String _tmpCreatedAt;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreatedAt = null;
        } else {
          _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        final String _tmpModifiedAt;
        if (_cursor.isNull(_cursorIndexOfModifiedAt)) {
          _tmpModifiedAt = null;
        } else {
          _tmpModifiedAt = _cursor.getString(_cursorIndexOfModifiedAt);
        }
        final String _tmpImageUrl;
        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
          _tmpImageUrl = null;
        } else {
          _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        }
        final boolean _tmpPaid;
        final int _tmp_Paid;
        _tmp_Paid = _cursor.getInt(_cursorIndexOfPaid);
        _tmpPaid = _tmp_Paid != 0;
        final String _tmpPreviewImage;
        if (_cursor.isNull(_cursorIndexOfPreviewImage)) {
          _tmpPreviewImage = null;
        } else {
          _tmpPreviewImage = _cursor.getString(_cursorIndexOfPreviewImage);
        }
        final boolean _tmpIsCustomizable;
        final int _tmp_IsCustomizable;
        _tmp_IsCustomizable = _cursor.getInt(_cursorIndexOfIsCustomizable);
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        final String _tmpHashKey;
        if (_cursor.isNull(_cursorIndexOfHashKey)) {
          _tmpHashKey = null;
        } else {
          _tmpHashKey = _cursor.getString(_cursorIndexOfHashKey);
        }
        _result = new ItemEntity(_tmpId,_tmpCategoryId,_tmpSubCategoryId,_tmpCreatedAt,_tmpModifiedAt,_tmpImageUrl,_tmpPaid,_tmpPreviewImage,_tmpIsCustomizable,_tmpHashKey);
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
  public void removeAllItems() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllItems.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllItems.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
