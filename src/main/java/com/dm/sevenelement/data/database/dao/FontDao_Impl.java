/*
 * Persists and reads font records in the SQLite table font through Room, turning each FontEntity
 * into one eighteen-column row and back. Writes go through an insertion adapter that does INSERT
 * OR REPLACE, or through five reusable statements for deleting by id, bulk deletion by the colour
 * and user flags, marking a font downloaded and setting the favourite flag. Reads run a pooled
 * query, resolve every column index once, then build a FontEntity per row with the same decoding
 * steps in each of the four read methods. Booleans are stored as 0 or 1, and the nullable
 * is_cyrillic, date_download and text columns keep SQL NULL as Java null in both directions. Every
 * method blocks the calling thread, wraps its writes in a transaction and frees its cursor and
 * statement in finally blocks.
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

import com.dm.sevenelement.data.database.entities.FontEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class-level warning suppression keeps the compiler quiet about the raw generic and
 * deprecated Room calls used below; it has no effect at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FontDao_Impl implements FontDao {
  // Database that every statement and query here runs against; it also supplies the transaction
  // calls that wrap each write.
  private final RoomDatabase __db;

  // Adapter that builds the INSERT OR REPLACE statement once and binds a FontEntity into it;
  // saveFont and saveFonts both go through it.
  private final EntityInsertionAdapter<FontEntity> __insertionAdapterOfFontEntity;

  // Shared DELETE-by-id statement; deleteFont and removeFont both acquire this same object, so
  // they issue identical SQL.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFont;

  // Statement that clears non-colour fonts while keeping rows whose is_user_font flag is set.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllGeneralFonts;

  // Statement that clears every colour font, whether or not is_user_font is set.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllColorFonts;

  // Statement that sets downloaded to 1 for one id; it never clears the flag.
  private final SharedSQLiteStatement __preparedStmtOfMarkFontAsDownloaded;

  // Statement that writes the favourite flag for one id, binding the flag first and the id second.
  private final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  // Builds every statement holder up front; each one compiles its SQL lazily on first acquire, so
  // the constructor does no database work itself.
  public FontDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binding is by position, so the order of the bind calls below must match the column list in
    // createQuery exactly; adding a column means updating both together.
    this.__insertionAdapterOfFontEntity = new EntityInsertionAdapter<FontEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means a new row that clashes with an existing row on the primary key or a
        // unique constraint deletes the old row and inserts the new one, so saving is an upsert
        // rather than a failure on duplicates. The eighteen placeholders map one to one to the
        // eighteen columns.
        return "INSERT OR REPLACE INTO `font` (`id`,`parentId`,`name`,`fileUrl`,`previewImageUrl`,`isPaid`,`isRu`,`isUa`,`isEn`,`is_pl`,`is_cyrillic`,`is_color`,`itemOrder`,`downloaded`,`favorite`,`full_name`,`date_download`,`is_user_font`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final FontEntity entity) {
        // Text columns bind SQL NULL when the getter returns null, because bindString does not
        // accept a null value; the same pattern repeats for parentId, name, fileUrl,
        // previewImageUrl and full_name.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getFileUrl() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getFileUrl());
        }
        if (entity.getPreviewImageUrl() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getPreviewImageUrl());
        }
        // Non-null booleans are written as integers, true as 1 and false as 0, since SQLite has no
        // boolean type; the reader treats any non-zero value as true.
        final int _tmp;
        _tmp = entity.isPaid() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isRu() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        final int _tmp_2;
        _tmp_2 = entity.isUa() ? 1 : 0;
        statement.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isEn() ? 1 : 0;
        statement.bindLong(9, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isPl() ? 1 : 0;
        statement.bindLong(10, _tmp_4);
        // is_cyrillic is the only nullable boolean, so it takes three states: null stays NULL,
        // true becomes 1, false becomes 0. The getter is called twice, so it must return the same
        // value both times.
        final Integer _tmp_5;
        if(entity.isCyrillic() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isCyrillic() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, _tmp_5);
        }
        final int _tmp_6;
        _tmp_6 = entity.isColor() ? 1 : 0;
        statement.bindLong(12, _tmp_6);
        // itemOrder is a plain int and is bound directly as a long with no conversion.
        statement.bindLong(13, entity.getItemOrder());
        final int _tmp_7;
        _tmp_7 = entity.getDownloaded() ? 1 : 0;
        statement.bindLong(14, _tmp_7);
        final int _tmp_8;
        _tmp_8 = entity.getFavorite() ? 1 : 0;
        statement.bindLong(15, _tmp_8);
        if (entity.getFullName() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getFullName());
        }
        // date_download is a nullable Long; a null value is stored as NULL rather than 0, so
        // readers can tell "never set" apart from a zero timestamp.
        if (entity.getDateDownload() == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, entity.getDateDownload());
        }
        // is_user_font goes last, at index 18, matching the final column in the INSERT list.
        final int _tmp_9;
        _tmp_9 = entity.isUserFont() ? 1 : 0;
        statement.bindLong(18, _tmp_9);
      }
    };
    // Using == in the SQL is the SQLite equality operator, equivalent to a single =.
    this.__preparedStmtOfDeleteFont = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM font WHERE id == ?";
        return _query;
      }
    };
    // Only rows that are both non-colour and not user-added are removed; a non-colour user font
    // survives this call.
    this.__preparedStmtOfRemoveAllGeneralFonts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both conditions compare against 0, so a row holding any other value in either column,
        // such as 1, is kept.
        final String _query = "DELETE FROM font WHERE is_color == 0 AND is_user_font == 0";
        return _query;
      }
    };
    // Unlike the general-font delete, this one has no is_user_font condition, so user-added colour
    // fonts are removed too.
    this.__preparedStmtOfRemoveAllColorFonts = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM font WHERE is_color == 1";
        return _query;
      }
    };
    // Sets the flag but leaves date_download untouched; callers that want a timestamp must save
    // the entity instead.
    this.__preparedStmtOfMarkFontAsDownloaded = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE font SET downloaded = 1 WHERE id == ?";
        return _query;
      }
    };
    // Parameter 1 is the favourite value and parameter 2 is the id, matching the binding order in
    // setFavorite.
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE font SET favorite = ? WHERE id == ?";
        return _query;
      }
    };
  }

  // Inserts or replaces a whole list in one transaction, so either every row lands or, if any
  // insert throws, the whole batch is rolled back.
  @Override
  public void saveFonts(final List<FontEntity> fonts) {
    // Rejects a call made from inside a suspending Room transaction, where a blocking call on this
    // thread could deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter loops over the list and reuses one compiled statement for every entity; an
      // empty list runs no inserts but still opens and commits a transaction.
      __insertionAdapterOfFontEntity.insert(fonts);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only when setTransactionSuccessful ran; if insert threw, the flag
      // is unset and the changes are rolled back before the exception propagates.
      __db.endTransaction();
    }
  }

  // Single-entity form of saveFonts with the same upsert and rollback behaviour.
  @Override
  public void saveFont(final FontEntity font) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFontEntity.insert(font);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row with the given id; a missing id simply changes nothing.
  @Override
  public void deleteFont(final String fontId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement for exclusive use, so it has to be returned
    // with release on every path, which the finally block does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFont.acquire();
    int _argIndex = 1;
    // A null id binds NULL, and in SQL "id == NULL" is never true, so a null id deletes no rows
    // rather than throwing.
    if (fontId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fontId);
    }
    // The statement is bound before the transaction begins; only the execution sits inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release comes after endTransaction so that the statement is not handed to another caller
      // while this transaction still uses it.
      __preparedStmtOfDeleteFont.release(_stmt);
    }
  }

  // Bulk delete with no parameters; see the SQL for which rows are kept.
  @Override
  public void removeAllGeneralFonts() {
    __db.assertNotSuspendingTransaction();
    // No bind step is needed because the query has no placeholders.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllGeneralFonts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllGeneralFonts.release(_stmt);
    }
  }

  // Clears all colour fonts in one transaction; calling it on a table with none is a harmless
  // no-op.
  @Override
  public void removeAllColorFonts() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllColorFonts.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllColorFonts.release(_stmt);
    }
  }

  // Marks one font downloaded; running it twice leaves the same result as running it once.
  @Override
  public void markFontAsDownloaded(final String fontId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMarkFontAsDownloaded.acquire();
    int _argIndex = 1;
    // As with delete, a null id matches no row, so nothing is updated.
    if (fontId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fontId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMarkFontAsDownloaded.release(_stmt);
    }
  }

  // Writes the favourite flag for one font; the flag is stored as 1 or 0.
  @Override
  public void setFavorite(final String fontId, final boolean favorite) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    int _argIndex = 1;
    // For example favorite true with fontId "x" binds 1 at position 1 and "x" at position 2,
    // producing UPDATE font SET favorite = 1 WHERE id == "x".
    final int _tmp = favorite ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // The id goes at position 2 because the WHERE placeholder follows the SET placeholder in the
    // SQL text.
    _argIndex = 2;
    if (fontId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fontId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  // Runs exactly the same DELETE-by-id statement as deleteFont, so the two methods are
  // interchangeable.
  @Override
  public void removeFont(final String fontId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFont.acquire();
    int _argIndex = 1;
    if (fontId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fontId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFont.release(_stmt);
    }
  }

  // Returns every non-colour font, user-added ones included, in whatever order SQLite yields since
  // the query has no ORDER BY.
  @Override
  public List<FontEntity> getAllRegularFonts() {
    // The filter uses = 0, so a row whose is_color holds some other non-zero value is excluded
    // here and also by getAllColorFonts, which tests = 1.
    final String _sql = "SELECT * FROM font WHERE is_color = 0";
    // Takes a query object from Room's pool sized for zero bind arguments; it must be released in
    // the finally block so it can be reused.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Opens the cursor synchronously on the calling thread; any SQL error surfaces here, before
    // the try block, so the finally clause does not run for it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once by name before the loop rather than per row;
      // getColumnIndexOrThrow fails fast if the table lacks any expected column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageUrl");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfIsRu = CursorUtil.getColumnIndexOrThrow(_cursor, "isRu");
      final int _cursorIndexOfIsUa = CursorUtil.getColumnIndexOrThrow(_cursor, "isUa");
      final int _cursorIndexOfIsEn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEn");
      final int _cursorIndexOfIsPl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pl");
      final int _cursorIndexOfIsCyrillic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cyrillic");
      final int _cursorIndexOfIsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_color");
      final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfDateDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "date_download");
      final int _cursorIndexOfIsUserFont = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_font");
      // The list is presized to the row count so adding rows never triggers a resize; an empty
      // table yields an empty list, never null.
      final List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends once no rows remain.
      while (_cursor.moveToNext()) {
        final FontEntity _item;
        final String _tmpId;
        // Nullable text columns are checked with isNull first so that SQL NULL becomes Java null
        // instead of whatever getString would return.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final String _tmpPreviewImageUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
          _tmpPreviewImageUrl = null;
        } else {
          _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
        }
        // Booleans are decoded as "not equal to zero", so a stored 2 reads back as true while 0
        // reads as false.
        final boolean _tmpIsPaid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
        _tmpIsPaid = _tmp != 0;
        final boolean _tmpIsRu;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRu);
        _tmpIsRu = _tmp_1 != 0;
        final boolean _tmpIsUa;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUa);
        _tmpIsUa = _tmp_2 != 0;
        final boolean _tmpIsEn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEn);
        _tmpIsEn = _tmp_3 != 0;
        final boolean _tmpIsPl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPl);
        _tmpIsPl = _tmp_4 != 0;
        // is_cyrillic is decoded in two steps: NULL becomes a null Integer, which then becomes a
        // null Boolean, while 0 gives false and any other value gives true.
        final Boolean _tmpIsCyrillic;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCyrillic)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCyrillic);
        }
        if (_tmp_5 == null) {
          _tmpIsCyrillic = null;
        } else {
          _tmpIsCyrillic = _tmp_5 != 0;
        }
        final boolean _tmpIsColor;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsColor);
        _tmpIsColor = _tmp_6 != 0;
        final int _tmpItemOrder;
        // itemOrder is read as an int; values outside int range in the column would not survive
        // this read.
        _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
        final boolean _tmpDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_7 != 0;
        final boolean _tmpFavorite;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_8 != 0;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        // A NULL date_download is kept as a null Long rather than 0, mirroring how bind stores it.
        final Long _tmpDateDownload;
        if (_cursor.isNull(_cursorIndexOfDateDownload)) {
          _tmpDateDownload = null;
        } else {
          _tmpDateDownload = _cursor.getLong(_cursorIndexOfDateDownload);
        }
        final boolean _tmpIsUserFont;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUserFont);
        _tmpIsUserFont = _tmp_9 != 0;
        // Arguments are passed positionally, so their order must match the FontEntity constructor;
        // swapping two booleans here would compile yet silently mix flags.
        _item = new FontEntity(_tmpId,_tmpParentId,_tmpName,_tmpFileUrl,_tmpPreviewImageUrl,_tmpIsPaid,_tmpIsRu,_tmpIsUa,_tmpIsEn,_tmpIsPl,_tmpIsCyrillic,_tmpIsColor,_tmpItemOrder,_tmpDownloaded,_tmpFavorite,_tmpFullName,_tmpDateDownload,_tmpIsUserFont);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both run even if decoding throws, so
      // neither leaks; the returned list holds plain objects that stay valid afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  // Same decoding as getAllRegularFonts, restricted to rows whose is_color is exactly 1.
  @Override
  public List<FontEntity> getAllColorFonts() {
    // Together with the regular-font query this splits rows on is_color; a row with a value other
    // than 0 or 1 is returned by neither.
    final String _sql = "SELECT * FROM font WHERE is_color = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageUrl");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfIsRu = CursorUtil.getColumnIndexOrThrow(_cursor, "isRu");
      final int _cursorIndexOfIsUa = CursorUtil.getColumnIndexOrThrow(_cursor, "isUa");
      final int _cursorIndexOfIsEn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEn");
      final int _cursorIndexOfIsPl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pl");
      final int _cursorIndexOfIsCyrillic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cyrillic");
      final int _cursorIndexOfIsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_color");
      final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfDateDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "date_download");
      final int _cursorIndexOfIsUserFont = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_font");
      final List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FontEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final String _tmpPreviewImageUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
          _tmpPreviewImageUrl = null;
        } else {
          _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
        }
        final boolean _tmpIsPaid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
        _tmpIsPaid = _tmp != 0;
        final boolean _tmpIsRu;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRu);
        _tmpIsRu = _tmp_1 != 0;
        final boolean _tmpIsUa;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUa);
        _tmpIsUa = _tmp_2 != 0;
        final boolean _tmpIsEn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEn);
        _tmpIsEn = _tmp_3 != 0;
        final boolean _tmpIsPl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPl);
        _tmpIsPl = _tmp_4 != 0;
        final Boolean _tmpIsCyrillic;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCyrillic)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCyrillic);
        }
        if (_tmp_5 == null) {
          _tmpIsCyrillic = null;
        } else {
          _tmpIsCyrillic = _tmp_5 != 0;
        }
        final boolean _tmpIsColor;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsColor);
        _tmpIsColor = _tmp_6 != 0;
        final int _tmpItemOrder;
        _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
        final boolean _tmpDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_7 != 0;
        final boolean _tmpFavorite;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_8 != 0;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final Long _tmpDateDownload;
        if (_cursor.isNull(_cursorIndexOfDateDownload)) {
          _tmpDateDownload = null;
        } else {
          _tmpDateDownload = _cursor.getLong(_cursorIndexOfDateDownload);
        }
        final boolean _tmpIsUserFont;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUserFont);
        _tmpIsUserFont = _tmp_9 != 0;
        // Each row becomes an independent FontEntity; changing one in memory does not touch the
        // table until it is saved again.
        _item = new FontEntity(_tmpId,_tmpParentId,_tmpName,_tmpFileUrl,_tmpPreviewImageUrl,_tmpIsPaid,_tmpIsRu,_tmpIsUa,_tmpIsEn,_tmpIsPl,_tmpIsCyrillic,_tmpIsColor,_tmpItemOrder,_tmpDownloaded,_tmpFavorite,_tmpFullName,_tmpDateDownload,_tmpIsUserFont);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one font by id and returns null when no row matches, so callers must handle a null
  // result.
  @Override
  public FontEntity getFont(final String fontId) {
    // LIMIT 1 caps the result at one row even if several rows were to share an id, so at most one
    // entity is built.
    final String _sql = "SELECT * FROM font WHERE id = ? LIMIT 1";
    // The pooled query is requested with room for one bind argument, matching the single
    // placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches nothing, so getFont(null) returns null instead of
    // throwing.
    if (fontId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fontId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageUrl");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfIsRu = CursorUtil.getColumnIndexOrThrow(_cursor, "isRu");
      final int _cursorIndexOfIsUa = CursorUtil.getColumnIndexOrThrow(_cursor, "isUa");
      final int _cursorIndexOfIsEn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEn");
      final int _cursorIndexOfIsPl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pl");
      final int _cursorIndexOfIsCyrillic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cyrillic");
      final int _cursorIndexOfIsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_color");
      final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfDateDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "date_download");
      final int _cursorIndexOfIsUserFont = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_font");
      final FontEntity _result;
      // moveToFirst returns false on an empty cursor, which is what sends a miss to the null
      // branch below.
      if (_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final String _tmpPreviewImageUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
          _tmpPreviewImageUrl = null;
        } else {
          _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
        }
        final boolean _tmpIsPaid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
        _tmpIsPaid = _tmp != 0;
        final boolean _tmpIsRu;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRu);
        _tmpIsRu = _tmp_1 != 0;
        final boolean _tmpIsUa;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUa);
        _tmpIsUa = _tmp_2 != 0;
        final boolean _tmpIsEn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEn);
        _tmpIsEn = _tmp_3 != 0;
        final boolean _tmpIsPl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPl);
        _tmpIsPl = _tmp_4 != 0;
        final Boolean _tmpIsCyrillic;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCyrillic)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCyrillic);
        }
        if (_tmp_5 == null) {
          _tmpIsCyrillic = null;
        } else {
          _tmpIsCyrillic = _tmp_5 != 0;
        }
        final boolean _tmpIsColor;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsColor);
        _tmpIsColor = _tmp_6 != 0;
        final int _tmpItemOrder;
        _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
        final boolean _tmpDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_7 != 0;
        final boolean _tmpFavorite;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_8 != 0;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final Long _tmpDateDownload;
        if (_cursor.isNull(_cursorIndexOfDateDownload)) {
          _tmpDateDownload = null;
        } else {
          _tmpDateDownload = _cursor.getLong(_cursorIndexOfDateDownload);
        }
        final boolean _tmpIsUserFont;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUserFont);
        _tmpIsUserFont = _tmp_9 != 0;
        // Built from the single row the cursor points at; no loop is needed because of LIMIT 1.
        _result = new FontEntity(_tmpId,_tmpParentId,_tmpName,_tmpFileUrl,_tmpPreviewImageUrl,_tmpIsPaid,_tmpIsRu,_tmpIsUa,_tmpIsEn,_tmpIsPl,_tmpIsCyrillic,_tmpIsColor,_tmpItemOrder,_tmpDownloaded,_tmpFavorite,_tmpFullName,_tmpDateDownload,_tmpIsUserFont);
      } else {
        // Reached when the id is absent or null; no exception is raised for a miss.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the rows whose parentId equals the given id, that is, the child entries grouped under
  // that parent, with no guaranteed order.
  @Override
  public List<FontEntity> getFontStyles(final String fontId) {
    // Matching is on parentId, not id, so the parent row itself is not included unless its own
    // parentId equals the argument.
    final String _sql = "SELECT * FROM font WHERE parentId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument binds NULL, and parentId = NULL is never true, so rows with a NULL parentId
    // are not returned; the result is an empty list.
    if (fontId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, fontId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileUrl");
      final int _cursorIndexOfPreviewImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewImageUrl");
      final int _cursorIndexOfIsPaid = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaid");
      final int _cursorIndexOfIsRu = CursorUtil.getColumnIndexOrThrow(_cursor, "isRu");
      final int _cursorIndexOfIsUa = CursorUtil.getColumnIndexOrThrow(_cursor, "isUa");
      final int _cursorIndexOfIsEn = CursorUtil.getColumnIndexOrThrow(_cursor, "isEn");
      final int _cursorIndexOfIsPl = CursorUtil.getColumnIndexOrThrow(_cursor, "is_pl");
      final int _cursorIndexOfIsCyrillic = CursorUtil.getColumnIndexOrThrow(_cursor, "is_cyrillic");
      final int _cursorIndexOfIsColor = CursorUtil.getColumnIndexOrThrow(_cursor, "is_color");
      final int _cursorIndexOfItemOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "itemOrder");
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, "downloaded");
      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
      final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "full_name");
      final int _cursorIndexOfDateDownload = CursorUtil.getColumnIndexOrThrow(_cursor, "date_download");
      final int _cursorIndexOfIsUserFont = CursorUtil.getColumnIndexOrThrow(_cursor, "is_user_font");
      // An id with no children gives an empty, non-null list, sized by the zero row count.
      final List<FontEntity> _result = new ArrayList<FontEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FontEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpFileUrl;
        if (_cursor.isNull(_cursorIndexOfFileUrl)) {
          _tmpFileUrl = null;
        } else {
          _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
        }
        final String _tmpPreviewImageUrl;
        if (_cursor.isNull(_cursorIndexOfPreviewImageUrl)) {
          _tmpPreviewImageUrl = null;
        } else {
          _tmpPreviewImageUrl = _cursor.getString(_cursorIndexOfPreviewImageUrl);
        }
        final boolean _tmpIsPaid;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsPaid);
        _tmpIsPaid = _tmp != 0;
        final boolean _tmpIsRu;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRu);
        _tmpIsRu = _tmp_1 != 0;
        final boolean _tmpIsUa;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUa);
        _tmpIsUa = _tmp_2 != 0;
        final boolean _tmpIsEn;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEn);
        _tmpIsEn = _tmp_3 != 0;
        final boolean _tmpIsPl;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsPl);
        _tmpIsPl = _tmp_4 != 0;
        final Boolean _tmpIsCyrillic;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIsCyrillic)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfIsCyrillic);
        }
        if (_tmp_5 == null) {
          _tmpIsCyrillic = null;
        } else {
          _tmpIsCyrillic = _tmp_5 != 0;
        }
        final boolean _tmpIsColor;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsColor);
        _tmpIsColor = _tmp_6 != 0;
        final int _tmpItemOrder;
        _tmpItemOrder = _cursor.getInt(_cursorIndexOfItemOrder);
        final boolean _tmpDownloaded;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_7 != 0;
        final boolean _tmpFavorite;
        final int _tmp_8;
        _tmp_8 = _cursor.getInt(_cursorIndexOfFavorite);
        _tmpFavorite = _tmp_8 != 0;
        final String _tmpFullName;
        if (_cursor.isNull(_cursorIndexOfFullName)) {
          _tmpFullName = null;
        } else {
          _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        }
        final Long _tmpDateDownload;
        if (_cursor.isNull(_cursorIndexOfDateDownload)) {
          _tmpDateDownload = null;
        } else {
          _tmpDateDownload = _cursor.getLong(_cursorIndexOfDateDownload);
        }
        final boolean _tmpIsUserFont;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsUserFont);
        _tmpIsUserFont = _tmp_9 != 0;
        // Rows are decoded with the same rules as the other readers, so a font reads back
        // identically whichever query fetched it.
        _item = new FontEntity(_tmpId,_tmpParentId,_tmpName,_tmpFileUrl,_tmpPreviewImageUrl,_tmpIsPaid,_tmpIsRu,_tmpIsUa,_tmpIsEn,_tmpIsPl,_tmpIsCyrillic,_tmpIsColor,_tmpItemOrder,_tmpDownloaded,_tmpFavorite,_tmpFullName,_tmpDateDownload,_tmpIsUserFont);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup order matches the other readers: close the cursor first, then return the query
      // object to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Reports which type converters this data access object depends on; the empty list means every
  // column maps directly to String, Long, Integer or boolean values without a converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
