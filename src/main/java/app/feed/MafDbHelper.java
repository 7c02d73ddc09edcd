/*
 * Per-user database named local_maf_ plus the user id, at schema version 1. Creation and downgrade
 * both build the tables through MafSchema, and the schema holder is bound to this helper.
 */
package app.feed;

import android.database.sqlite.SQLiteDatabase;

public final class MafDbHelper extends GidDatabase {
   public final MafLocalStore mafDbSchema = new MafLocalStore(this);

   public MafDbHelper(String userId) {
      super("local_maf_".concat(String.valueOf(userId)), 1);
   }

   public final void release() {
      close();
   }

   @Override
   public final void onCreate(SQLiteDatabase database) {
      MafSchema.createTables(database);
   }

   @Override
   public final void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // A downgrade drops all five tables, losing their data, and then recreates them.
      database.execSQL("DROP TABLE IF EXISTS maf_order;");
      database.execSQL("DROP TABLE IF EXISTS maf_user;");
      database.execSQL("DROP TABLE IF EXISTS snap_shot;");
      database.execSQL("DROP TABLE IF EXISTS maf_reason;");
      database.execSQL("DROP TABLE IF EXISTS maf_mutual_user;");
      MafSchema.createTables(database);
   }

   /**
    * There are no upgrade steps while version 1 is the only version.
    */
   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
   }
}
