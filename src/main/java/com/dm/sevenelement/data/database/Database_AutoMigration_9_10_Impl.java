/*
 * Moves the schema version from 9 to 10 without running any SQL.
 */
package com.dm.sevenelement.data.database;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Database_AutoMigration_9_10_Impl extends Migration {
  public Database_AutoMigration_9_10_Impl() {
    super(9, 10);
  }

  /**
   * No table changes, so existing data carries over unchanged.
   */
  @Override
  public void migrate(@NonNull final SupportSQLiteDatabase db) {
  }
}
