// Stand-in for the outside account token library's multi-process store. The real one shares the
// token store between processes through a content provider; here every store is read and written
// through the named SharedPreferences of the process (useSharedPrefs is always set).
package com.ss.android.token;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public class AuthTokenMultiProcessSharedProvider {

    /** The token store: a named preferences file. */
    public static class TokenStore {
        public final Context context;
        public final SharedPreferences prefs;
        public final boolean useSharedPrefs;

        TokenStore(Context context, String name) {
            this.context = context;
            this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
            this.useSharedPrefs = true;
        }

        public String getString(String key, String defValue) {
            return prefs.getString(key, defValue);
        }

        public TokenStoreEditor edit() {
            return new TokenStoreEditor(prefs);
        }
    }

    /** Changes to a token store, written together by apply or commit. */
    public static class TokenStoreEditor {
        public final Map<String, Object> values = new HashMap<>();
        private final SharedPreferences prefs;

        TokenStoreEditor(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        /** Marks a one-time flag (such as "first_beat") as used: it reads false from then on. */
        public TokenStoreEditor mark(String key) {
            values.put(key, Boolean.FALSE);
            return this;
        }

        public void apply() {
            write().apply();
        }

        public boolean commit() {
            return write().commit();
        }

        private SharedPreferences.Editor write() {
            SharedPreferences.Editor editor = prefs.edit();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                if (v == null) {
                    editor.remove(e.getKey());
                } else if (v instanceof Boolean) {
                    editor.putBoolean(e.getKey(), (Boolean) v);
                } else if (v instanceof Integer) {
                    editor.putInt(e.getKey(), (Integer) v);
                } else if (v instanceof Long) {
                    editor.putLong(e.getKey(), (Long) v);
                } else if (v instanceof Float) {
                    editor.putFloat(e.getKey(), (Float) v);
                } else {
                    editor.putString(e.getKey(), String.valueOf(v));
                }
            }
            return editor;
        }
    }

    public static TokenStore L(Context context, String name, boolean multiProcess) {
        return new TokenStore(context.getApplicationContext() == null ? context : context.getApplicationContext(), name);
    }

    /** The provider URI of a value of the given type. */
    public static Uri L(Context context, String key, String type) {
        return Uri.parse("content://" + context.getPackageName() + ".authtoken.provider/" + type + "/" + key);
    }

    /** A boolean read from a provider query: its first column, true when there is no row. */
    public static boolean L(Cursor cursor) {
        if (cursor == null) {
            return true;
        }
        try {
            return !cursor.moveToFirst() || cursor.getInt(0) != 0;
        } finally {
            cursor.close();
        }
    }
}
