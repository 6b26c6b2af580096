/*
 * Moves the schema from version 11 to 12 by creating the custom_color table and a unique index on
 * it.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_11_12_Impl extends Migration {
  public Database_AutoMigration_11_12_Impl() {
    super(11, 12);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    db.execSQL("CREATE TABLE IF NOT EXISTS `custom_color` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `item_id` TEXT NOT NULL, `item_type` INTEGER NOT NULL, `color_hex` TEXT NOT NULL)");
    // The unique index allows only one row per item_id, so inserting a second color row for the
    // same item breaks the constraint.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_custom_color_item_id` ON `custom_color` (`item_id`)");
  }
}
