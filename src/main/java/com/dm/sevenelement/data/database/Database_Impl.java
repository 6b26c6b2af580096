/*
 * Opens the app's SQLite database through Room and hands out one DAO object of each kind. When the
 * file opens, RoomOpenHelper either creates every table from scratch or runs the listed
 * auto-migrations. It then calls onValidateSchema, which reads each of the nine tables back from
 * disk and rejects the open at the first table that differs. onOpen stores the live database and
 * starts the invalidation tracker over those same nine tables, which clearAllTables empties and
 * dropAllTables removes. Each DAO getter builds its implementation on first use under this
 * object's monitor and caches it in a volatile field.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dm.sevenelement.data.database.dao.AppConfigDao;
import com.dm.sevenelement.data.database.dao.AppConfigDao_Impl;
import com.dm.sevenelement.data.database.dao.CategoryDao;
import com.dm.sevenelement.data.database.dao.CategoryDao_Impl;
import com.dm.sevenelement.data.database.dao.CategoryHashDao;
import com.dm.sevenelement.data.database.dao.CategoryHashDao_Impl;
import com.dm.sevenelement.data.database.dao.CustomColorDao;
import com.dm.sevenelement.data.database.dao.CustomColorDao_Impl;
import com.dm.sevenelement.data.database.dao.FavoritesDao;
import com.dm.sevenelement.data.database.dao.FavoritesDao_Impl;
import com.dm.sevenelement.data.database.dao.FontDao;
import com.dm.sevenelement.data.database.dao.FontDao_Impl;
import com.dm.sevenelement.data.database.dao.ItemDao;
import com.dm.sevenelement.data.database.dao.ItemDao_Impl;
import com.dm.sevenelement.data.database.dao.SubCategoryDao;
import com.dm.sevenelement.data.database.dao.SubCategoryDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of Database at version 16. createAllTables builds the tables exactly as the
 * auto-migrations from version 4 leave them, so a new install and an upgraded one hold the same
 * schema; onValidateSchema checks that after every migration.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class Database_Impl extends Database {
  // Each DAO field stays null until its getter first runs. volatile lets the unlocked first check
  // in the getter see a fully constructed DAO.
  private volatile CategoryDao _categoryDao;

  private volatile CategoryHashDao _categoryHashDao;

  private volatile ItemDao _itemDao;

  private volatile FavoritesDao _favoritesDao;

  private volatile CustomColorDao _customColorDao;

  private volatile AppConfigDao _appConfigDao;

  private volatile SubCategoryDao _subCategoryDao;

  private volatile FontDao _fontDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // 16 is the schema version this delegate creates and validates against. The hash passed after
    // the delegate, given as both identity and legacy hash, is compared on open with the one
    // stored in room_master_table. A mismatch there makes Room refuse the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(16) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // category's primary key is `order`, an INTEGER PRIMARY KEY AUTOINCREMENT, so each insert
        // gets a number above every number used before, even after deletes. The text `id` is kept
        // unique by the next index instead. The DEFAULT '' columns let an insert that leaves them
        // out still satisfy NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`order` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isCustomizable` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `modifiedAt` TEXT NOT NULL, `name` TEXT NOT NULL, `nameRus` TEXT NOT NULL, `nameUkr` TEXT NOT NULL, `subCategoriesCount` INTEGER NOT NULL, `hashKey` TEXT NOT NULL, `special_code` TEXT NOT NULL DEFAULT '', `creator_name` TEXT NOT NULL DEFAULT '', `creator_url` TEXT NOT NULL DEFAULT '', `namePl` TEXT NOT NULL DEFAULT '', `bwImage` TEXT NOT NULL DEFAULT '')");
        // A second category row with the same id violates this index.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)");
        // category_hash keys on id and also carries a unique index on it. The validation block
        // expects that index, so dropping it here alone would fail every fresh open.
        db.execSQL("CREATE TABLE IF NOT EXISTS `category_hash` (`id` TEXT NOT NULL, `cs_type` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `region` TEXT NOT NULL, `hash_key` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_hash_id` ON `category_hash` (`id`)");
        // item has no index beyond its primary key, so filtering by categoryId or subCategoryId
        // scans the table. hash_key is the only column here with a default.
        db.execSQL("CREATE TABLE IF NOT EXISTS `item` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `subCategoryId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `paid` INTEGER NOT NULL, `previewImage` TEXT NOT NULL, `isCustomizable` INTEGER NOT NULL, `hash_key` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // Same columns as category plus isFavorite, but keyed on id and without the `order`
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_category` (`id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isCustomizable` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `modifiedAt` TEXT NOT NULL, `name` TEXT NOT NULL, `nameRus` TEXT NOT NULL, `nameUkr` TEXT NOT NULL, `subCategoriesCount` INTEGER NOT NULL, `hashKey` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, `special_code` TEXT NOT NULL DEFAULT '', `creator_name` TEXT NOT NULL DEFAULT '', `creator_url` TEXT NOT NULL DEFAULT '', `namePl` TEXT NOT NULL DEFAULT '', `bwImage` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // customColor is the only nullable column of favorite_item.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_item` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `subCategoryId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `modifiedAt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `paid` INTEGER NOT NULL, `previewImage` TEXT NOT NULL, `isCustomizable` INTEGER NOT NULL, `customColor` TEXT, `pageName` TEXT NOT NULL, `isFavorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // With the unique index on item_id below, there is at most one row per item_id whatever
        // its item_type. For example, item "a" with type 0 and item "a" with type 1 cannot both be
        // stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_color` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` TEXT NOT NULL, `item_type` INTEGER NOT NULL, `color_hex` TEXT NOT NULL)");
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_color_item_id` ON `custom_color` (`item_id`)");
        // The boolean default is written as the keyword false, which SQLite stores as 0. The
        // default text here and the text checked in onValidateSchema have to agree for each
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_config` (`id` TEXT NOT NULL, `sharedSecret` TEXT NOT NULL, `totalItems` INTEGER NOT NULL, `totalCategories` INTEGER NOT NULL, `hashKey` TEXT NOT NULL, `colorFontsHashKey` TEXT NOT NULL DEFAULT '', `generalFontsHashKey` TEXT NOT NULL DEFAULT '', `is_new_year_running` INTEGER NOT NULL DEFAULT false, `stories_hash_key` TEXT NOT NULL DEFAULT '', `gifHashKey` TEXT DEFAULT NULL, `regions` TEXT DEFAULT NULL, PRIMARY KEY(`id`))");
        // subcategory points at its category only through the categoryId text. With no foreign
        // key, deleting a category leaves its subcategories in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `subcategory` (`id` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `isCustomizable` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `modifiedAt` TEXT NOT NULL, `name` TEXT NOT NULL, `nameRus` TEXT NOT NULL, `nameUkr` TEXT NOT NULL, `hashKey` TEXT NOT NULL, `namePl` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))");
        // Of the flag columns only is_cyrillic may hold NULL while still defaulting to false.
        // full_name and date_download are nullable with DEFAULT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `font` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT, `fileUrl` TEXT, `previewImageUrl` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `isRu` INTEGER NOT NULL, `isUa` INTEGER NOT NULL, `isEn` INTEGER NOT NULL, `itemOrder` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `is_pl` INTEGER NOT NULL DEFAULT false, `is_cyrillic` INTEGER DEFAULT false, `is_color` INTEGER NOT NULL DEFAULT false, `full_name` TEXT DEFAULT NULL, `date_download` INTEGER DEFAULT NULL, `is_user_font` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`id`))");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // This hash must equal the one passed to RoomOpenHelper below, or the next open treats the
        // file as foreign.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dbf2ec662fc086e13158f757d81d6ef8')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // No table has foreign keys, so the drop order does not matter.
        db.execSQL("DROP TABLE IF EXISTS `category`");
        db.execSQL("DROP TABLE IF EXISTS `category_hash`");
        db.execSQL("DROP TABLE IF EXISTS `item`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_category`");
        db.execSQL("DROP TABLE IF EXISTS `favorite_item`");
        db.execSQL("DROP TABLE IF EXISTS `custom_color`");
        db.execSQL("DROP TABLE IF EXISTS `app_config`");
        db.execSQL("DROP TABLE IF EXISTS `subcategory`");
        db.execSQL("DROP TABLE IF EXISTS `font`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were added.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Runs after the tables are gone. RoomOpenHelper then rebuilds them through
            // createAllTables.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Called only for a brand-new file, after createAllTables has run.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase has to be set before the tracker starts, since the tracker works on this
        // connection.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before the first migration step.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares each table as found on disk (PRAGMA table_info and index_list) with the entity it
      // backs. Column order does not matter; names, affinity, NOT NULL, primary key, the defaults
      // declared here and the indices do.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The map's capacity equals the column count, 17 here. Each Column takes name, declared
        // type, NOT NULL flag, position in the primary key (0 when not part of it), default SQL
        // text, and its source.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(17);
        // `order` is nullable because INTEGER PRIMARY KEY was declared without NOT NULL. Position
        // 1 marks it as the first and only key column.
        _columnsCategory.put("order", new TableInfo.Column("order", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("isCustomizable", new TableInfo.Column("isCustomizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("nameRus", new TableInfo.Column("nameRus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("nameUkr", new TableInfo.Column("nameUkr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("subCategoriesCount", new TableInfo.Column("subCategoriesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("hashKey", new TableInfo.Column("hashKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // "''" is the SQL text of the default. A column on disk with DEFAULT '' but null here, or
        // the reverse, counts as a mismatch.
        _columnsCategory.put("special_code", new TableInfo.Column("special_code", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("creator_name", new TableInfo.Column("creator_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("creator_url", new TableInfo.Column("creator_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("namePl", new TableInfo.Column("namePl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("bwImage", new TableInfo.Column("bwImage", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and their sort orders. A non-unique index
        // with the same name would not match.
        _indicesCategory.add(new TableInfo.Index("index_category_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // read builds the table as it is on disk. A table that does not exist comes back without
        // columns and so fails the comparison.
        final TableInfo _existingCategory = TableInfo.read(db, "category");
        if (!_infoCategory.equals(_existingCategory)) {
          // RoomOpenHelper turns a false result into an exception carrying this text, so opening
          // the database fails and names the table.
          return new RoomOpenHelper.ValidationResult(false, "category(com.dm.sevenelement.data.database.entities.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // Five columns, with id at primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsCategoryHash = new HashMap<String, TableInfo.Column>(5);
        _columnsCategoryHash.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryHash.put("cs_type", new TableInfo.Column("cs_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryHash.put("object_id", new TableInfo.Column("object_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryHash.put("region", new TableInfo.Column("region", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategoryHash.put("hash_key", new TableInfo.Column("hash_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategoryHash = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategoryHash = new HashSet<TableInfo.Index>(1);
        _indicesCategoryHash.add(new TableInfo.Index("index_category_hash_id", true, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoCategoryHash = new TableInfo("category_hash", _columnsCategoryHash, _foreignKeysCategoryHash, _indicesCategoryHash);
        final TableInfo _existingCategoryHash = TableInfo.read(db, "category_hash");
        if (!_infoCategoryHash.equals(_existingCategoryHash)) {
          return new RoomOpenHelper.ValidationResult(false, "category_hash(com.dm.sevenelement.data.database.entities.CategoryHashEntity).\n"
                  + " Expected:\n" + _infoCategoryHash + "\n"
                  + " Found:\n" + _existingCategoryHash);
        }
        // Ten columns and an empty index set. An index found on disk that is not listed here makes
        // the comparison fail.
        final HashMap<String, TableInfo.Column> _columnsItem = new HashMap<String, TableInfo.Column>(10);
        _columnsItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("previewImage", new TableInfo.Column("previewImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItem.put("isCustomizable", new TableInfo.Column("isCustomizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default belongs to hash_key only. The other item tables and category use the
        // differently named hashKey without a default.
        _columnsItem.put("hash_key", new TableInfo.Column("hash_key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoItem = new TableInfo("item", _columnsItem, _foreignKeysItem, _indicesItem);
        final TableInfo _existingItem = TableInfo.read(db, "item");
        if (!_infoItem.equals(_existingItem)) {
          return new RoomOpenHelper.ValidationResult(false, "item(com.dm.sevenelement.data.database.entities.ItemEntity).\n"
                  + " Expected:\n" + _infoItem + "\n"
                  + " Found:\n" + _existingItem);
        }
        // Seventeen columns, like category, but id is the primary key and isFavorite takes the
        // place of `order`.
        final HashMap<String, TableInfo.Column> _columnsFavoriteCategory = new HashMap<String, TableInfo.Column>(17);
        _columnsFavoriteCategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("isCustomizable", new TableInfo.Column("isCustomizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("nameRus", new TableInfo.Column("nameRus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("nameUkr", new TableInfo.Column("nameUkr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("subCategoriesCount", new TableInfo.Column("subCategoriesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("hashKey", new TableInfo.Column("hashKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("special_code", new TableInfo.Column("special_code", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("creator_name", new TableInfo.Column("creator_name", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("creator_url", new TableInfo.Column("creator_url", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("namePl", new TableInfo.Column("namePl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteCategory.put("bwImage", new TableInfo.Column("bwImage", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteCategory = new TableInfo("favorite_category", _columnsFavoriteCategory, _foreignKeysFavoriteCategory, _indicesFavoriteCategory);
        final TableInfo _existingFavoriteCategory = TableInfo.read(db, "favorite_category");
        if (!_infoFavoriteCategory.equals(_existingFavoriteCategory)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_category(com.dm.sevenelement.data.database.entities.FavoriteCategoryEntity).\n"
                  + " Expected:\n" + _infoFavoriteCategory + "\n"
                  + " Found:\n" + _existingFavoriteCategory);
        }
        final HashMap<String, TableInfo.Column> _columnsFavoriteItem = new HashMap<String, TableInfo.Column>(12);
        _columnsFavoriteItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("subCategoryId", new TableInfo.Column("subCategoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("paid", new TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("previewImage", new TableInfo.Column("previewImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("isCustomizable", new TableInfo.Column("isCustomizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false in the third argument matches the nullable customColor in the CREATE statement.
        _columnsFavoriteItem.put("customColor", new TableInfo.Column("customColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("pageName", new TableInfo.Column("pageName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavoriteItem.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavoriteItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavoriteItem = new TableInfo("favorite_item", _columnsFavoriteItem, _foreignKeysFavoriteItem, _indicesFavoriteItem);
        final TableInfo _existingFavoriteItem = TableInfo.read(db, "favorite_item");
        if (!_infoFavoriteItem.equals(_existingFavoriteItem)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite_item(com.dm.sevenelement.data.database.entities.FavoriteItemEntity).\n"
                  + " Expected:\n" + _infoFavoriteItem + "\n"
                  + " Found:\n" + _existingFavoriteItem);
        }
        // Unlike category's `order`, this key column is NOT NULL, so the flag here is true.
        final HashMap<String, TableInfo.Column> _columnsCustomColor = new HashMap<String, TableInfo.Column>(4);
        _columnsCustomColor.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomColor.put("item_id", new TableInfo.Column("item_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomColor.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomColor.put("color_hex", new TableInfo.Column("color_hex", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomColor = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomColor = new HashSet<TableInfo.Index>(1);
        // The expected unique index on item_id that enforces one color row per item.
        _indicesCustomColor.add(new TableInfo.Index("index_custom_color_item_id", true, Arrays.asList("item_id"), Arrays.asList("ASC")));
        final TableInfo _infoCustomColor = new TableInfo("custom_color", _columnsCustomColor, _foreignKeysCustomColor, _indicesCustomColor);
        final TableInfo _existingCustomColor = TableInfo.read(db, "custom_color");
        if (!_infoCustomColor.equals(_existingCustomColor)) {
          return new RoomOpenHelper.ValidationResult(false, "custom_color(com.dm.sevenelement.data.database.entities.CustomColorEntity).\n"
                  + " Expected:\n" + _infoCustomColor + "\n"
                  + " Found:\n" + _existingCustomColor);
        }
        // Eleven columns. The last two are nullable and carry an explicit NULL default.
        final HashMap<String, TableInfo.Column> _columnsAppConfig = new HashMap<String, TableInfo.Column>(11);
        _columnsAppConfig.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("sharedSecret", new TableInfo.Column("sharedSecret", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("totalItems", new TableInfo.Column("totalItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("totalCategories", new TableInfo.Column("totalCategories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("hashKey", new TableInfo.Column("hashKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("colorFontsHashKey", new TableInfo.Column("colorFontsHashKey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("generalFontsHashKey", new TableInfo.Column("generalFontsHashKey", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The expected default is the text false, exactly as written in the CREATE statement.
        _columnsAppConfig.put("is_new_year_running", new TableInfo.Column("is_new_year_running", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("stories_hash_key", new TableInfo.Column("stories_hash_key", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // "NULL" is the default's SQL text, matching DEFAULT NULL. It is not a missing default.
        _columnsAppConfig.put("gifHashKey", new TableInfo.Column("gifHashKey", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsAppConfig.put("regions", new TableInfo.Column("regions", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppConfig = new TableInfo("app_config", _columnsAppConfig, _foreignKeysAppConfig, _indicesAppConfig);
        final TableInfo _existingAppConfig = TableInfo.read(db, "app_config");
        if (!_infoAppConfig.equals(_existingAppConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "app_config(com.dm.sevenelement.data.database.entities.AppConfigEntity).\n"
                  + " Expected:\n" + _infoAppConfig + "\n"
                  + " Found:\n" + _existingAppConfig);
        }
        // Eleven columns. namePl is the only one with a default.
        final HashMap<String, TableInfo.Column> _columnsSubcategory = new HashMap<String, TableInfo.Column>(11);
        _columnsSubcategory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("categoryId", new TableInfo.Column("categoryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("isCustomizable", new TableInfo.Column("isCustomizable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("itemsCount", new TableInfo.Column("itemsCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("modifiedAt", new TableInfo.Column("modifiedAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("nameRus", new TableInfo.Column("nameRus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("nameUkr", new TableInfo.Column("nameUkr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("hashKey", new TableInfo.Column("hashKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubcategory.put("namePl", new TableInfo.Column("namePl", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubcategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubcategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubcategory = new TableInfo("subcategory", _columnsSubcategory, _foreignKeysSubcategory, _indicesSubcategory);
        final TableInfo _existingSubcategory = TableInfo.read(db, "subcategory");
        if (!_infoSubcategory.equals(_existingSubcategory)) {
          return new RoomOpenHelper.ValidationResult(false, "subcategory(com.dm.sevenelement.data.database.entities.SubCategoryEntity).\n"
                  + " Expected:\n" + _infoSubcategory + "\n"
                  + " Found:\n" + _existingSubcategory);
        }
        // Eighteen columns. Besides the primary key, only previewImageUrl and the boolean flags
        // are NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsFont = new HashMap<String, TableInfo.Column>(18);
        _columnsFont.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("parentId", new TableInfo.Column("parentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("fileUrl", new TableInfo.Column("fileUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("previewImageUrl", new TableInfo.Column("previewImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isPaid", new TableInfo.Column("isPaid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isRu", new TableInfo.Column("isRu", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isUa", new TableInfo.Column("isUa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("isEn", new TableInfo.Column("isEn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("itemOrder", new TableInfo.Column("itemOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("downloaded", new TableInfo.Column("downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("favorite", new TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("is_pl", new TableInfo.Column("is_pl", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        // The one flag column whose NOT NULL flag is false, matching is_cyrillic's declaration.
        _columnsFont.put("is_cyrillic", new TableInfo.Column("is_cyrillic", "INTEGER", false, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("is_color", new TableInfo.Column("is_color", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("date_download", new TableInfo.Column("date_download", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        _columnsFont.put("is_user_font", new TableInfo.Column("is_user_font", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFont = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFont = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFont = new TableInfo("font", _columnsFont, _foreignKeysFont, _indicesFont);
        // font is the last table checked. Tables on disk that are not named in this method are
        // never compared.
        final TableInfo _existingFont = TableInfo.read(db, "font");
        if (!_infoFont.equals(_existingFont)) {
          return new RoomOpenHelper.ValidationResult(false, "font(com.dm.sevenelement.data.database.entities.FontEntity).\n"
                  + " Expected:\n" + _infoFont + "\n"
                  + " Found:\n" + _existingFont);
        }
        // Reached only when all nine tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "dbf2ec662fc086e13158f757d81d6ef8", "dbf2ec662fc086e13158f757d81d6ef8");
    // config.name becomes the file name. A null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the database builder, so its choice decides the SQLite implementation
    // used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables in createAllTables. An observed query over a table missing
    // from this list would not refresh after writes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","category_hash","item","favorite_category","favorite_item","custom_color","app_config","subcategory","font");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes share one transaction, so observers see every table emptied or none.
      super.beginTransaction();
      // DELETE keeps tables and indices. AUTOINCREMENT counters also survive, so new category rows
      // continue numbering after the highest `order` ever used.
      _db.execSQL("DELETE FROM `category`");
      _db.execSQL("DELETE FROM `category_hash`");
      _db.execSQL("DELETE FROM `item`");
      _db.execSQL("DELETE FROM `favorite_category`");
      _db.execSQL("DELETE FROM `favorite_item`");
      _db.execSQL("DELETE FROM `custom_color`");
      _db.execSQL("DELETE FROM `app_config`");
      _db.execSQL("DELETE FROM `subcategory`");
      _db.execSQL("DELETE FROM `font`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete failed, which rolls the transaction back because it was never
      // marked successful.
      super.endTransaction();
      // The checkpoint moves the write-ahead log into the main file before VACUUM, and the cursor
      // is closed at once since no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite does not allow VACUUM inside a transaction. If the caller had already opened one,
      // the space is not reclaimed here.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room checks that every converter class listed for a DAO was supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryHashDao.class, CategoryHashDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemDao.class, ItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoritesDao.class, FavoritesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CustomColorDao.class, CustomColorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppConfigDao.class, AppConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SubCategoryDao.class, SubCategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FontDao.class, FontDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // None of the auto-migrations needs a spec, so no spec instance has to be supplied.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // A file at version 4 goes through all eleven steps, 4 to 6, then 6 to 7 and on to 16. A file
    // at 12 takes only the last four. No step in this list starts at 5.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    _autoMigrations.add(new Database_AutoMigration_4_6_Impl());
    _autoMigrations.add(new Database_AutoMigration_6_7_Impl());
    _autoMigrations.add(new Database_AutoMigration_7_8_Impl());
    _autoMigrations.add(new Database_AutoMigration_8_9_Impl());
    _autoMigrations.add(new Database_AutoMigration_9_10_Impl());
    _autoMigrations.add(new Database_AutoMigration_10_11_Impl());
    _autoMigrations.add(new Database_AutoMigration_11_12_Impl());
    _autoMigrations.add(new Database_AutoMigration_12_13_Impl());
    _autoMigrations.add(new Database_AutoMigration_13_14_Impl());
    _autoMigrations.add(new Database_AutoMigration_14_15_Impl());
    _autoMigrations.add(new Database_AutoMigration_15_16_Impl());
    return _autoMigrations;
  }

  @Override
  public CategoryDao getCategoryDao() {
    // Fast path without locking once the DAO exists. Every getter below follows the same
    // double-checked pattern.
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      // Locks on the database itself, so all DAO getters share one monitor.
      synchronized(this) {
        // The second check stops two threads that both saw null from building two instances.
        if(_categoryDao == null) {
          // The DAO receives this database, which it uses to run its queries.
          _categoryDao = new CategoryDao_Impl(this);
        }
        return _categoryDao;
      }
    }
  }

  @Override
  public CategoryHashDao getCategoryHashDao() {
    // Same lazy pattern as getCategoryDao, for the category_hash DAO.
    if (_categoryHashDao != null) {
      return _categoryHashDao;
    } else {
      synchronized(this) {
        if(_categoryHashDao == null) {
          _categoryHashDao = new CategoryHashDao_Impl(this);
        }
        return _categoryHashDao;
      }
    }
  }

  @Override
  public ItemDao getItemDao() {
    // Built once per database instance, so every caller shares the same ItemDao.
    if (_itemDao != null) {
      return _itemDao;
    } else {
      synchronized(this) {
        if(_itemDao == null) {
          _itemDao = new ItemDao_Impl(this);
        }
        return _itemDao;
      }
    }
  }

  @Override
  public FavoritesDao getFavoritesDao() {
    // The favorites DAO is created on first call and cached for all later calls.
    if (_favoritesDao != null) {
      return _favoritesDao;
    } else {
      synchronized(this) {
        if(_favoritesDao == null) {
          _favoritesDao = new FavoritesDao_Impl(this);
        }
        return _favoritesDao;
      }
    }
  }

  @Override
  public CustomColorDao getCustomColorDao() {
    // Returns the single CustomColorDao of this database, created on first use.
    if (_customColorDao != null) {
      return _customColorDao;
    } else {
      synchronized(this) {
        if(_customColorDao == null) {
          _customColorDao = new CustomColorDao_Impl(this);
        }
        return _customColorDao;
      }
    }
  }

  @Override
  public AppConfigDao getAppConfigDao() {
    // Cached in a volatile field; the lock is taken only on the first call.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }

  @Override
  public SubCategoryDao getSubCategoryDao() {
    // Lazily built, and the same instance is returned for the database's lifetime.
    if (_subCategoryDao != null) {
      return _subCategoryDao;
    } else {
      synchronized(this) {
        if(_subCategoryDao == null) {
          _subCategoryDao = new SubCategoryDao_Impl(this);
        }
        return _subCategoryDao;
      }
    }
  }

  @Override
  public FontDao getFontDao() {
    // The font DAO follows the same lazy, locked creation as the others.
    if (_fontDao != null) {
      return _fontDao;
    } else {
      synchronized(this) {
        if(_fontDao == null) {
          _fontDao = new FontDao_Impl(this);
        }
        return _fontDao;
      }
    }
  }
}
