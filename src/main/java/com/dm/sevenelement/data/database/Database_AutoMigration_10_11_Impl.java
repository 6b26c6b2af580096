/*
 * Moves the schema from version 10 to 11 by adding a namePl text column to three tables.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_10_11_Impl extends Migration {
  public Database_AutoMigration_10_11_Impl() {
    super(10, 11);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The empty-string default lets SQLite fill the NOT NULL column for rows already present, and
    // the next two statements rely on the same rule.
    db.execSQL("ALTER TABLE `category` ADD COLUMN `namePl` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `subcategory` ADD COLUMN `namePl` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `favorite_category` ADD COLUMN `namePl` TEXT NOT NULL DEFAULT ''");
  }
}
