/*
 * Moves the schema from version 14 to 15 by adding two nullable text columns to app_config.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_14_15_Impl extends Migration {
  public Database_AutoMigration_14_15_Impl() {
    super(14, 15);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Rows already present get NULL in both new columns, so readers must accept a missing value.
    db.execSQL("ALTER TABLE `app_config` ADD COLUMN `gifHashKey` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `app_config` ADD COLUMN `regions` TEXT DEFAULT NULL");
  }
}
