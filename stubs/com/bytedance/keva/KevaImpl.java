// Stand-in for the outside Keva library: a repo kept in the SharedPreferences file of its name.
// Doubles, byte arrays and string arrays, which SharedPreferences lacks, are kept as strings.
// A value read back as another type than it was stored gives the default, as Keva does.
package com.bytedance.keva;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import androidx.annotation.NonNull;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class KevaImpl extends Keva {
    private static final Map<String, KevaImpl> REPOS = new ConcurrentHashMap<>();

    private final SharedPreferences prefs;

    private KevaImpl(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    @NonNull
    public static Keva getRepo(String name, int mode) {
        KevaImpl repo = REPOS.get(name);
        if (repo == null) {
            synchronized (REPOS) {
                repo = REPOS.get(name);
                if (repo == null) {
                    Context context = KevaBuilder.getInstance().mContext;
                    if (context == null) {
                        context = ActivityThread.currentApplication();
                    }
                    repo = new KevaImpl(context.getSharedPreferences(name, Context.MODE_PRIVATE));
                    REPOS.put(name, repo);
                }
            }
        }
        return repo;
    }

    public static Keva getRepoSync(String name, int mode) {
        return getRepo(name, mode);
    }

    @Override
    public void storeBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    @Override
    public void storeInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    @Override
    public void storeLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public void storeFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    @Override
    public void storeDouble(String key, double value) {
        prefs.edit().putString(key, Double.toString(value)).apply();
    }

    @Override
    public void storeString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    @Override
    public void storeStringSet(String key, Set<String> value) {
        prefs.edit().putStringSet(key, value == null ? null : new HashSet<>(value)).apply();
    }

    @Override
    public void storeStringArray(String key, String[] value) {
        if (value == null) {
            erase(key);
            return;
        }
        JSONArray array = new JSONArray();
        for (String s : value) {
            array.put(s);
        }
        prefs.edit().putString(key, array.toString()).apply();
    }

    @Override
    public void storeBytes(String key, byte[] value) {
        prefs.edit().putString(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP)).apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        try {
            return prefs.getBoolean(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        try {
            return prefs.getInt(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        try {
            return prefs.getLong(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        try {
            return prefs.getFloat(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public double getDouble(String key, double defValue) {
        String s = getString(key, null);
        if (s == null) {
            return defValue;
        }
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    @Override
    public String getString(String key, String defValue) {
        try {
            return prefs.getString(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public Set<String> getStringSet(String key, Set<String> defValue) {
        try {
            return prefs.getStringSet(key, defValue);
        } catch (ClassCastException e) {
            return defValue;
        }
    }

    @Override
    public String[] getStringArray(String key, String[] defValue) {
        String s = getString(key, null);
        if (s == null) {
            return defValue;
        }
        try {
            JSONArray array = new JSONArray(s);
            String[] result = new String[array.length()];
            for (int i = 0; i < result.length; i++) {
                result[i] = array.isNull(i) ? null : array.getString(i);
            }
            return result;
        } catch (JSONException e) {
            return defValue;
        }
    }

    @Override
    public byte[] getBytes(String key, byte[] defValue) {
        String s = getString(key, null);
        if (s == null) {
            return defValue;
        }
        try {
            return Base64.decode(s, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return defValue;
        }
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    @Override
    public void erase(String key) {
        prefs.edit().remove(key).apply();
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    @Override
    public Map<String, ?> getAll() {
        return prefs.getAll();
    }
}
