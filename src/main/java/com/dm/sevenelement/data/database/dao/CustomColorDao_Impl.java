/*
 * Stores and edits colour rows in the custom_color table through the RoomDatabase passed to the
 * constructor. The constructor prepares one insert adapter and four shared statements (two scoped
 * deletes, a full delete and an update); each write method acquires one, binds its arguments in
 * the order the SQL names them, runs it in a transaction and releases it in finally. The two reads
 * map cursor rows into CustomColorEntity lists and always release the cursor and query. Every call
 * first checks that no suspending transaction is active on the database.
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

import com.dm.sevenelement.data.database.entities.CustomColorEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the custom_color table, at most one colour row per item_id.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CustomColorDao_Impl implements CustomColorDao {
  // Shared by the adapter and every prepared statement below, so all of them run on this one
  // database.
  private final RoomDatabase __db;

  // Turns a CustomColorEntity into the four-column insert. It is reused for every saveColor call.
  private final EntityInsertionAdapter<CustomColorEntity> __insertionAdapterOfCustomColorEntity;

  // Deletes only rows where both item_id and colour match.
  private final SharedSQLiteStatement __preparedStmtOfRemoveColorForItem;

  // Deletes every row for one item_id, whatever its colour.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllColorsForItem;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  // Rewrites color_hex for all rows of one item_id.
  private final SharedSQLiteStatement __preparedStmtOfUpdateColor;

  public CustomColorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCustomColorEntity = new EntityInsertionAdapter<CustomColorEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // id is AUTOINCREMENT: an id of 0 makes SQLite assign the next one.
        return "INSERT OR REPLACE INTO `custom_color` (`id`,`item_id`,`item_type`,`color_hex`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final CustomColorEntity entity) {
        // id is bound as a long with no null case. nullif maps 0 to NULL, and any other id
        // replaces the row holding that id. For example, an entity with id 7 overwrites the
        // item_id, item_type and color_hex of row 7.
        statement.bindLong(1, entity.getId());
        if (entity.getItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getItemId());
        }
        statement.bindLong(3, entity.getItemType());
        if (entity.getColorHex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getColorHex());
        }
      }
    };
    this.__preparedStmtOfRemoveColorForItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A row is removed only when item_id and color_hex both equal the arguments, and the
        // strings are compared exactly.
        final String _query = "DELETE FROM custom_color WHERE item_id = ? AND color_hex = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllColorsForItem = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM custom_color WHERE item_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM custom_color";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateColor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the colour on every row with this item_id, so an item with three rows ends with one
        // colour on all three. An item with no rows gets nothing, because UPDATE never inserts.
        final String _query = "UPDATE custom_color SET color_hex = ? WHERE item_id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<CustomColorEntity> getAllColors() {
    final String _sql = "SELECT * FROM custom_color";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
      // Presized to the row count, and an empty table yields an empty list rather than null.
      final List<CustomColorEntity> _result = new ArrayList<CustomColorEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomColorEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _tmpItemType;
        // id and item_type are primitives with no null branch, so a NULL in either would read as
        // 0.
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final String _tmpColorHex;
        if (_cursor.isNull(_cursorIndexOfColorHex)) {
          _tmpColorHex = null;
        } else {
          _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        }
        _item = new CustomColorEntity(_tmpId,_tmpItemId,_tmpItemType,_tmpColorHex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CustomColorEntity> getColorsForItem(final String itemId) {
    final String _sql = "SELECT * FROM custom_color WHERE item_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null itemId binds NULL, which no row can equal in SQL, so the result is an empty list.
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "item_id");
      final int _cursorIndexOfItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "item_type");
      final int _cursorIndexOfColorHex = CursorUtil.getColumnIndexOrThrow(_cursor, "color_hex");
      final List<CustomColorEntity> _result = new ArrayList<CustomColorEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CustomColorEntity _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpItemId;
        if (_cursor.isNull(_cursorIndexOfItemId)) {
          _tmpItemId = null;
        } else {
          _tmpItemId = _cursor.getString(_cursorIndexOfItemId);
        }
        final int _tmpItemType;
        _tmpItemType = _cursor.getInt(_cursorIndexOfItemType);
        final String _tmpColorHex;
        if (_cursor.isNull(_cursorIndexOfColorHex)) {
          _tmpColorHex = null;
        } else {
          _tmpColorHex = _cursor.getString(_cursorIndexOfColorHex);
        }
        _item = new CustomColorEntity(_tmpId,_tmpItemId,_tmpItemType,_tmpColorHex);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void saveColor(final CustomColorEntity item) {
    __db.assertNotSuspendingTransaction();
    // One entity per transaction. A failure rolls it back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCustomColorEntity.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeColorForItem(final String itemId, final String colorHex) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveColorForItem.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    // Slot 2 is color_hex because the SQL names item_id first. A null in either slot matches
    // nothing, so the call deletes no rows.
    _argIndex = 2;
    if (colorHex == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, colorHex);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveColorForItem.release(_stmt);
    }
  }

  @Override
  public void removeAllColorsForItem(final String itemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllColorsForItem.acquire();
    int _argIndex = 1;
    if (itemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, itemId);
    }
    __db.beginTransaction();
    try {
      // Removes all of the item's colours in one statement, and an unknown item changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllColorsForItem.release(_stmt);
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the whole table. The id sequence is not reset by this DELETE, so later automatic
      // ids keep counting up.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public void updateColor(final String itemId, final String newColor) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateColor.acquire();
    // Slots follow the SQL text, not the parameter list: newColor fills slot 1, which is
    // color_hex, and itemId fills slot 2. Swapping them would write the item id into color_hex.
    int _argIndex = 1;
    if (newColor == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newColor);
    }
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
      __preparedStmtOfUpdateColor.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column is a String or an int, so no type converters are declared.
    return Collections.emptyList();
  }
}
