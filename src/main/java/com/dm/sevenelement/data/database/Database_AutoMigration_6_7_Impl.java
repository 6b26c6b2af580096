/*
 * Moves the schema from version 6 to 7: app_config gains a flag column, and category and
 * favorite_category each gain the same three text columns.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_6_7_Impl extends Migration {
  public Database_AutoMigration_6_7_Impl() {
    super(6, 7);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // The flag is stored as an integer column and starts as false for existing rows.
    db.execSQL("ALTER TABLE `app_config` ADD COLUMN `is_new_year_running` INTEGER NOT NULL DEFAULT false");
    // These three text columns default to '' so rows already in category satisfy NOT NULL;
    // favorite_category gets the same three columns below, keeping the two tables' columns in
    // step.
    db.execSQL("ALTER TABLE `category` ADD COLUMN `special_code` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `category` ADD COLUMN `creator_name` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `category` ADD COLUMN `creator_url` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `favorite_category` ADD COLUMN `special_code` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `favorite_category` ADD COLUMN `creator_name` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `favorite_category` ADD COLUMN `creator_url` TEXT NOT NULL DEFAULT ''");
  }
}
