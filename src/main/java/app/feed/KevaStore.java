/*
 * Wraps a named key-value store that is created lazily on the first get or put, and reads or
 * writes each value according to its runtime type. PrefItem binds one key and a default to a store
 * and calls these two methods.
 */
package app.feed;

import com.bytedance.keva.Keva;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Objects;
import java.util.Set;

public class KevaStore {
    public final String name;
    public final LazyFactoryValue kevaLazy;

    public KevaStore(String name) {
        this.name = name;
        // Creating the store is deferred to the lazy value, so constructing a KevaStore does no
        // store work.
        this.kevaLazy = LazyFactory.create(new LazyInitializer(this, 502));
    }

    private final Keva getKeva() {

        return (Keva) this.kevaLazy.getValue();

    }

    /**
     * The runtime class of defaultValue chooses the typed getter, so the default must match how
     * the key was written. An Integer default uses getInt, a Long default uses getLong, and a null
     * default is treated as a String.
     */
    public final <T> T get(String str, T defaultValue) {
        if (defaultValue instanceof Boolean) {
            return (T) (Boolean.valueOf(this.getKeva().getBoolean(str, ((Boolean) defaultValue).booleanValue())));
        }

        if (defaultValue instanceof Integer) {
            return (T) (Integer.valueOf(this.getKeva().getInt(str, ((Number) defaultValue).intValue())));
        }

        if (defaultValue instanceof Long) {
            return (T) (Long.valueOf(this.getKeva().getLong(str, ((Number) defaultValue).longValue())));
        }

        if (defaultValue instanceof Float) {
            return (T) (Float.valueOf(this.getKeva().getFloat(str, ((Number) defaultValue).floatValue())));
        }

        // Null is grouped with String here, so a null default can only read string values.
        if (defaultValue == null || (defaultValue instanceof String)) {
            return (T) (this.getKeva().getString(str, (String) defaultValue));
        }

        if (!(defaultValue instanceof Set)) {
            // the message is built but the exception is thrown without it
            new StringBuilder("get unknown type of ").append(defaultValue).append(" with key[").append(str).append(']');
            throw new RuntimeException("");
        }

        // A Set default is passed on as a Set<String> through an unchecked cast, and its elements
        // are not checked.
        Keva keva = this.getKeva();
        Objects.requireNonNull(defaultValue, "");
        if ((defaultValue instanceof KMappedMarker) && !(defaultValue instanceof ExcludedSetType)) {
            kotlin.jvm.internal.TypeIntrinsics.asMutableSet(defaultValue);
        }
        return (T) (keva.getStringSet(str, (java.util.Set<String>) defaultValue));

    }

    /**
     * Mirrors get: the value's runtime type chooses the typed store call, null is stored as a
     * string, and any other type throws RuntimeException.
     */
    public final <T> void put(String str, T t) {
        if (t instanceof Boolean) {
            this.getKeva().storeBoolean(str, ((Boolean) t).booleanValue());

        } else if (t instanceof Integer) {
            this.getKeva().storeInt(str, ((Number) t).intValue());

        } else if (t instanceof Long) {
            this.getKeva().storeLong(str, ((Number) t).longValue());

        } else if (t instanceof Float) {
            this.getKeva().storeFloat(str, ((Number) t).floatValue());

        } else if (t == null || (t instanceof String)) {
            this.getKeva().storeString(str, (String) t);

        } else if (t instanceof Set) {

            Keva keva = this.getKeva();
            Objects.requireNonNull(t, "");
            // The set is stored through an unchecked cast to a string set.
            keva.storeStringSet(str, (Set) t);

        } else {
            // the message is built but the exception is thrown without it
            new StringBuilder("put unknown type of ").append(t).append(" with key[").append(str).append(']');
            throw new RuntimeException("");
        }
    }
}
