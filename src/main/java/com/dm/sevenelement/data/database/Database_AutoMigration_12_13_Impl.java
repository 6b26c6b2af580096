/*
 * Moves the schema from version 12 to 13 by adding a bwImage column to category and
 * favorite_category.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_12_13_Impl extends Migration {
  public Database_AutoMigration_12_13_Impl() {
    super(12, 13);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing rows receive '' because a NOT NULL column added to a table that already has rows
    // needs a default.
    db.execSQL("ALTER TABLE `category` ADD COLUMN `bwImage` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `favorite_category` ADD COLUMN `bwImage` TEXT NOT NULL DEFAULT ''");
  }
}
