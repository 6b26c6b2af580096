/*
 * Moves the schema from version 13 to 14: item gains a hash_key column, and a new category_hash
 * table is created.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_13_14_Impl extends Migration {
  public Database_AutoMigration_13_14_Impl() {
    super(13, 14);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Existing items get '' as their hash_key so the NOT NULL rule holds.
    db.execSQL("ALTER TABLE `item` ADD COLUMN `hash_key` TEXT NOT NULL DEFAULT ''");
    // IF NOT EXISTS leaves any existing category_hash table as it is.
    db.execSQL("CREATE TABLE IF NOT EXISTS `category_hash` (`id` TEXT NOT NULL, `cs_type` INTEGER NOT NULL, `object_id` TEXT NOT NULL, `region` TEXT NOT NULL, `hash_key` TEXT NOT NULL, PRIMARY KEY(`id`))");
    // The unique index on id matches the primary key of the table created above.
    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_category_hash_id` ON `category_hash` (`id`)");
  }
}
