/*
 * Keeps two favourite tables, favorite_item and favorite_category, in step with entity objects
 * through the RoomDatabase passed to the constructor. Two INSERT OR REPLACE adapters add whole
 * entities, and four shared statements handle deletes by id, the category hash update and the item
 * colour update. Reads either map every column into a new entity or, for the two isFavorite
 * checks, read a single integer flag. Booleans are stored as 1 or 0, and any nonzero value reads
 * back as true. Every write runs in its own transaction with the statement released in finally. No
 * call may run while a suspending transaction is active.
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

import com.dm.sevenelement.data.database.entities.FavoriteCategoryEntity;
import com.dm.sevenelement.data.database.entities.FavoriteItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the favorite_item and favorite_category tables.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDao_Impl implements FavoritesDao {
  // Every adapter and shared statement is built on this database, and all queries run against it.
  private final RoomDatabase __db;

  // Maps a FavoriteCategoryEntity to the seventeen favorite_category columns. It serves both
  // addCategoryToFavorites and addAllToFavorites.
  private final EntityInsertionAdapter<FavoriteCategoryEntity> __insertionAdapterOfFavoriteCategoryEntity;

  // Maps a FavoriteItemEntity to the twelve favorite_item columns for addItemToFavorites.
  private final EntityInsertionAdapter<FavoriteItemEntity> __insertionAdapterOfFavoriteItemEntity;

  // Deletes one favorite_category row by id.
  private final SharedSQLiteStatement __preparedStmtOfRemoveCategoryFromFavorites;

  // Deletes one favorite_item row by id.
  private final SharedSQLiteStatement __preparedStmtOfRemoveItemFromFavorites;

  // Rewrites only hashKey on one favourite category and leaves the other columns as they are.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCategoryHash;

  // Rewrites only customColor on one favourite item.
  private final SharedSQLiteStatement __preparedStmtOfSetCustomColor;

  public FavoritesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteCategoryEntity = new EntityInsertionAdapter<FavoriteCategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Saving a category whose id already exists replaces the whole row. Every column,
        // including isFavorite and hashKey, takes the new entity's values, not only the changed
        // ones.
        return "INSERT OR REPLACE INTO `favorite_category` (`id`,`createdAt`,`imageUrl`,`bwImage`,`isCustomizable`,`itemsCount`,`modifiedAt`,`name`,`nameRus`,`nameUkr`,`namePl`,`subCategoriesCount`,`hashKey`,`special_code`,`creator_name`,`creator_url`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final FavoriteCategoryEntity entity) {
        // Placeholder indices follow the column list in the SQL above: 1 is id, 4 is bwImage and
        // 17 is isFavorite. Reordering either the list or the binds without the other would shift
        // values into the wrong columns.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCreatedAt() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCreatedAt());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getImageUrl());
        }
        // getBwImageUrl feeds the column named bwImage. The name differs, but the slot is 4.
        if (entity.getBwImageUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBwImageUrl());
        }
        final int _tmpIsCustomizable;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmpIsCustomizable = entity.isCustomizable() ? 1 : 0;
        statement.bindLong(5, _tmpIsCustomizable);
        // itemsCount and subCategoriesCount are primitives and never bind NULL.
        statement.bindLong(6, entity.getItemsCount());
        if (entity.getModifiedAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getModifiedAt());
        }
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getNameRus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getNameRus());
        }
        if (entity.getNameUkr() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getNameUkr());
        }
        if (entity.getNamePl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getNamePl());
        }
        statement.bindLong(12, entity.getSubCategoriesCount());
        if (entity.getHashKey() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getHashKey());
        }
        if (entity.getSpecialCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getSpecialCode());
        }
        if (entity.getCreatorName() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getCreatorName());
        }
        if (entity.getCreatorUrl() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getCreatorUrl());
        }
        final int _tmpIsFavorite;
        _tmpIsFavorite = entity.isFavorite() ? 1 : 0;
        statement.bindLong(17, _tmpIsFavorite);
      }
    };
    this.__insertionAdapterOfFavoriteItemEntity = new EntityInsertionAdapter<FavoriteItemEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // An item with an existing id is replaced in full, so re-adding it overwrites any earlier
        // customColor with the entity's current value.
        return "INSERT OR REPLACE INTO `favorite_item` (`id`,`categoryId`,`subCategoryId`,`createdAt`,`modifiedAt`,`imageUrl`,`paid`,`previewImage`,`isCustomizable`,`customColor`,`pageName`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final FavoriteItemEntity entity) {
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
        final int _tmpPaid;
        // paid, isCustomizable and isFavorite are each stored as 1 or 0.
        _tmpPaid = entity.getPaid() ? 1 : 0;
        statement.bindLong(7, _tmpPaid);
        if (entity.getPreviewImage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPreviewImage());
        }
        final int _tmpIsCustomizable;
        _tmpIsCustomizable = entity.isCustomizable() ? 1 : 0;
        statement.bindLong(9, _tmpIsCustomizable);
        if (entity.getCustomColor() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCustomColor());
        }
        // pageName is stored exactly as given. Only rows with pageName 'main' are returned by
        // getFavoriteItems.
        if (entity.getPageName() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPageName());
        }
        final int _tmpIsFavorite;
        _tmpIsFavorite = entity.isFavorite() ? 1 : 0;
        statement.bindLong(12, _tmpIsFavorite);
      }
    };
    this.__preparedStmtOfRemoveCategoryFromFavorites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id is the only condition. A null id binds NULL, matches nothing and deletes no row.
        final String _query = "DELETE FROM favorite_category where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveItemFromFavorites = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM favorite_item where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCategoryHash = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 is the new hashKey and slot 2 the id, in the order the SQL names them.
        final String _query = "UPDATE favorite_category SET hashKey = ? where id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetCustomColor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 is the colour and slot 2 the item id. A null colour writes NULL into customColor.
        final String _query = "UPDATE favorite_item SET customColor = ? where id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<FavoriteItemEntity> getFavoriteItems() {
    // The literal filter leaves out every favourite item whose pageName is anything other than
    // 'main', including NULL. Those rows stay in the table but are never returned here.
    final String _sql = "SELECT * FROM favorite_item where pageName = 'main'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is used. The cursor and the pooled query
    // are both released in the finally block.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All twelve column positions are resolved by name before the loop. A renamed or missing
      // column throws immediately.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfSubCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryId");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfModifiedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "modifiedAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "paid");
      final int _cursorIndexOfPreviewImage = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImage");
      final int _cursorIndexOfIsCustomizable = CursorUtil.getColumnIndexOrThrow(_cursor, "isCustomizable");
      final int _cursorIndexOfCustomColor = CursorUtil.getColumnIndexOrThrow(_cursor, "customColor");
      final int _cursorIndexOfPageName = CursorUtil.getColumnIndexOrThrow(_cursor, "pageName");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      // Presized to the row count, and no matching rows gives an empty list rather than null.
      final List<FavoriteItemEntity> _result = new ArrayList<FavoriteItemEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteItemEntity _item;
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
        // The integer is turned into a boolean with != 0, so 1 reads as true and a NULL reads as
        // 0, which is false.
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
        final String _tmpCustomColor;
        if (_cursor.isNull(_cursorIndexOfCustomColor)) {
          _tmpCustomColor = null;
        } else {
          _tmpCustomColor = _cursor.getString(_cursorIndexOfCustomColor);
        }
        final String _tmpPageName;
        if (_cursor.isNull(_cursorIndexOfPageName)) {
          _tmpPageName = null;
        } else {
          _tmpPageName = _cursor.getString(_cursorIndexOfPageName);
        }
        final boolean _tmpIsFavorite;
        final int _tmp_IsFavorite;
        _tmp_IsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_IsFavorite != 0;
        // Constructor arguments follow the entity's field order, which matches the insert's column
        // order.
        _item = new FavoriteItemEntity(_tmpId,_tmpCategoryId,_tmpSubCategoryId,_tmpCreatedAt,_tmpModifiedAt,_tmpImageUrl,_tmpPaid,_tmpPreviewImage,_tmpIsCustomizable,_tmpCustomColor,_tmpPageName,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public boolean isItemFavorite(final String itemId) {
    // Only the flag column is selected, which is why the value below is read at index 0 and not
    // through a name lookup.
    final String _sql = "SELECT isFavorite FROM favorite_item where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which equals no row, so the answer is false.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      // No row reads as false.
      if (_cursor.moveToFirst()) {
        final int _tmp;
        // If the stored flag is NULL, getInt gives 0, and that reads as false just like a missing
        // row.
        _tmp = _cursor.getInt(0);
        // Any nonzero value counts as favourite. For example, a stored 1 gives true and a stored 0
        // gives false.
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

  @Override
  public boolean isCategoryFavorite(final String categoryId) {
    // Same pattern as isItemFavorite, but against favorite_category. An existing row stored with
    // isFavorite 0 still reports false.
    final String _sql = "SELECT isFavorite FROM favorite_category where id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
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

  @Override
  public List<FavoriteCategoryEntity> getFavoriteCategories() {
    // Unlike the item query, this returns every category row with no page filter.
    final String _sql = "SELECT * FROM favorite_category";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      // The column is bwImage, but it fills the entity's bwImageUrl value.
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
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
      // An empty table yields an empty list, never null.
      final List<FavoriteCategoryEntity> _result = new ArrayList<FavoriteCategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteCategoryEntity _item;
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
        // Booleans come back as != 0, and NULL in a flag column reads as false.
        _tmpIsCustomizable = _tmp_IsCustomizable != 0;
        final int _tmpItemsCount;
        // Counts are read as plain ints, so a NULL count reads as 0.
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
        final boolean _tmpIsFavorite;
        final int _tmp_IsFavorite;
        _tmp_IsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp_IsFavorite != 0;
        // Argument order matches the seventeen-column insert, so a round trip returns the same
        // values.
        _item = new FavoriteCategoryEntity(_tmpId,_tmpCreatedAt,_tmpImageUrl,_tmpBwImageUrl,_tmpIsCustomizable,_tmpItemsCount,_tmpModifiedAt,_tmpName,_tmpNameRus,_tmpNameUkr,_tmpNamePl,_tmpSubCategoriesCount,_tmpHashKey,_tmpSpecialCode,_tmpCreatorName,_tmpCreatorUrl,_tmpIsFavorite);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeCategoryFromFavorites(final String categoryId) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before binding and released only after the transaction ends. This
    // keeps another caller from rebinding it mid-run.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveCategoryFromFavorites.acquire();
    int _argIndex = 1;
    if (categoryId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryId);
    }
    __db.beginTransaction();
    try {
      // Deletes the row with this id, or nothing if no row has it. The matching favorite_item rows
      // are not touched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveCategoryFromFavorites.release(_stmt);
    }
  }

  @Override
  public void addCategoryToFavorites(final FavoriteCategoryEntity category) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single category is inserted in its own transaction. A thrown error skips
      // setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfFavoriteCategoryEntity.insert(category);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeItemFromFavorites(final String itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveItemFromFavorites.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      // Removes only the item row. Its category favourite, if any, stays.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveItemFromFavorites.release(_stmt);
    }
  }

  @Override
  public void addItemToFavorites(final FavoriteItemEntity item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts or replaces one item in its own transaction.
      __insertionAdapterOfFavoriteItemEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void addAllToFavorites(final List<FavoriteCategoryEntity> categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction. One failing row rolls back every row in the
      // batch, and an empty list commits with no change.
      __insertionAdapterOfFavoriteCategoryEntity.insert(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCategoryHash(final String id, final String hashKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCategoryHash.acquire();
    // hashKey is bound first because it comes first in the SQL, and the id comes second.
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
      // Updates at most the rows with this id. An id not present changes nothing and raises no
      // error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCategoryHash.release(_stmt);
    }
  }

  // A null color stores NULL, which clears the custom colour.
  @Override
  public void setCustomColor(final String itemId, final String color) {
    // Only an existing favorite_item row is changed. An unknown item id updates nothing, and this
    // call never inserts a row.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetCustomColor.acquire();
    int _argIndex = 1;
    if (color == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, color);
    }
    // The item id comes second because the SQL's WHERE follows the SET.
    _argIndex = 2;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetCustomColor.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All columns are Strings, ints or booleans stored as ints, so no type converters are needed.
    return Collections.emptyList();
  }
}
