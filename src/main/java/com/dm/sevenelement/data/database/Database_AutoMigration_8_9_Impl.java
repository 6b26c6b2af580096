/*
 * Moves the schema from version 8 to 9. It adds three flag columns to font, then rebuilds category
 * so that its first column becomes an autoincrementing order key. SQLite cannot change a table's
 * primary key in place, so the rebuild creates a new table, copies the rows, drops the old table
 * and renames the copy.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_8_9_Impl extends Migration {
  public Database_AutoMigration_8_9_Impl() {
    super(8, 9);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `font` ADD COLUMN `is_pl` INTEGER NOT NULL DEFAULT false");
    // Unlike the columns on either side, is_cyrillic has no NOT NULL, so it may hold NULL later,
    // though existing rows start as false.
    db.execSQL("ALTER TABLE `font` ADD COLUMN `is_cyrillic` INTEGER DEFAULT false");
    db.execSQL("ALTER TABLE `font` ADD COLUMN `is_color` INTEGER NOT NULL DEFAULT false");
    db.execSQL("CREATE TABLE IF NOT EXISTS `_new_category` (`order` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isCustomizable` INTEGER NOT NULL, `itemsCount` INTEGER NOT NULL, `modifiedAt` TEXT NOT NULL, `name` TEXT NOT NULL, `nameRus` TEXT NOT NULL, `nameUkr` TEXT NOT NULL, `subCategoriesCount` INTEGER NOT NULL, `hashKey` TEXT NOT NULL, `special_code` TEXT NOT NULL DEFAULT '', `creator_name` TEXT NOT NULL DEFAULT '', `creator_url` TEXT NOT NULL DEFAULT '')");
    // order is left out of the column list, so each copied row receives a fresh value from
    // AUTOINCREMENT.
    db.execSQL("INSERT INTO `_new_category` (`id`,`createdAt`,`imageUrl`,`isCustomizable`,`itemsCount`,`modifiedAt`,`name`,`nameRus`,`nameUkr`,`subCategoriesCount`,`hashKey`,`special_code`,`creator_name`,`creator_url`) SELECT `id`,`createdAt`,`imageUrl`,`isCustomizable`,`itemsCount`,`modifiedAt`,`name`,`nameRus`,`nameUkr`,`subCategoriesCount`,`hashKey`,`special_code`,`creator_name`,`creator_url` FROM `category`");
    // Dropping category also drops its indexes, so the unique index on id has to be created again
    // after the rename.
    db.execSQL("DROP TABLE `category`");
    db.execSQL("ALTER TABLE `_new_category` RENAME TO `category`");
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)");
  }
}
