/*
 * Moves the schema from version 4 straight to 6 in one step, adding two hash-key columns to
 * app_config and creating the font table.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_4_6_Impl extends Migration {
  public Database_AutoMigration_4_6_Impl() {
    super(4, 6);
  }

  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
    // Both NOT NULL columns get '' as a default so existing app_config rows stay valid.
    db.execSQL("ALTER TABLE `app_config` ADD COLUMN `colorFontsHashKey` TEXT NOT NULL DEFAULT ''");
    db.execSQL("ALTER TABLE `app_config` ADD COLUMN `generalFontsHashKey` TEXT NOT NULL DEFAULT ''");
    // Only parentId, name and fileUrl may be NULL here; IF NOT EXISTS skips creation when a font
    // table already exists, leaving its columns unchanged.
    db.execSQL("CREATE TABLE IF NOT EXISTS `font` (`id` TEXT NOT NULL, `parentId` TEXT, `name` TEXT, `fileUrl` TEXT, `previewImageUrl` TEXT NOT NULL, `isPaid` INTEGER NOT NULL, `isRu` INTEGER NOT NULL, `isUa` INTEGER NOT NULL, `isEn` INTEGER NOT NULL, `itemOrder` INTEGER NOT NULL, `downloaded` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, PRIMARY KEY(`id`))");
  }
}
