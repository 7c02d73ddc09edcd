/*
 * Content provider that is used only for its onCreate hook, which stores the application context
 * in the shared key-value store builder. Android creates providers while the app process starts.
 * Every query or change call is a no-op: query, insert and getType return null, and delete and
 * update return 0.
 */
package com.bytedance.ies.powerpermissions;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.bytedance.keva.KevaBuilder;

public final class PermissionsProvider extends ContentProvider {
   @Override
   public final int delete(Uri uri, String str, String[] strArr) {
      return 0;
   }

   @Override
   public final String getType(Uri uri) {
      return null;
   }

   @Override
   public final Uri insert(Uri uri, ContentValues values) {
      return null;
   }

   @Override
   public final boolean onCreate() {
      Context context = getContext();
      // getContext can be null here, in which case nothing is stored. The application context is
      // kept instead of the provider's context.
      if (context != null) {
         KevaBuilder.getInstance().mContext = context.getApplicationContext();
      }
      // Returning true reports that the provider loaded, even when no context was available.
      return true;
   }

   @Override
   public final Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
      return null;
   }

   @Override
   public final int update(Uri uri, ContentValues values, String str, String[] strArr) {
      return 0;
   }
}
