/*
 * Moves the schema from version 15 to 16 by adding three columns to font.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_15_16_Impl extends Migration {
  public Database_AutoMigration_15_16_Impl() {
    super(15, 16);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // full_name and date_download are nullable and start as NULL for existing fonts, while
    // is_user_font is NOT NULL and starts as false.
    db.execSQL("ALTER TABLE `font` ADD COLUMN `full_name` TEXT DEFAULT NULL");
    db.execSQL("ALTER TABLE `font` ADD COLUMN `date_download` INTEGER DEFAULT NULL");
    db.execSQL("ALTER TABLE `font` ADD COLUMN `is_user_font` INTEGER NOT NULL DEFAULT false");
  }
}
