/*
 * Per-user database holding the auto_retry_follow table at schema version 2.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class FollowRetryDbHelper extends GidDatabase {
   public final GidDatabaseHolder followDbSchema = new GidDatabaseHolder(this);

   public FollowRetryDbHelper(String userId) {
      // String.valueOf turns a null id into the name follow_retry_null.
      super("follow_retry_".concat(String.valueOf(userId)), 2);
   }

   public final void release() {
      close();
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      AutoRetryFollowTable.createTable(database);
   }

   @Override
   public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // A downgrade discards all stored rows, because the table is dropped and rebuilt in its
      // current form.
      try {
         database.execSQL("DROP TABLE IF EXISTS auto_retry_follow;");
      } catch (Exception e) {
         // Ignored; the table is recreated below
      }

      AutoRetryFollowTable.createTable(database);
   }

   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // Version 1 tables lack from_local. Opening at version 2 adds the column once and leaves
      // existing rows with null in it.
      if(oldVersion < 2) {
         database.execSQL("ALTER TABLE auto_retry_follow ADD COLUMN from_local INTEGER;");
      }
   }
}
