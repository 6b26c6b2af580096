/*
 * Moves the schema from version 7 to 8 by adding one text column to app_config, filled with '' for
 * existing rows.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_7_8_Impl extends Migration {
  public Database_AutoMigration_7_8_Impl() {
    super(7, 8);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `app_config` ADD COLUMN `stories_hash_key` TEXT NOT NULL DEFAULT ''");
  }
}
