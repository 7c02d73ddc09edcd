/*
 * Value type describing a database by name, version, schema, file path and a map from integer keys
 * to column strings. Equality, hashing and the text form all come from the same five fields in one
 * fixed order.
 */
package app.feed;

import java.util.Map;
import java.util.Objects;

public final class DatabaseStruct {
    public final String name;
    public final NativeProxyInfo schema;
    public final Map<Integer, String> columns;
    public final String path;
    public final int version;

    public DatabaseStruct(String name, int version, NativeProxyInfo schema, String path, Map<Integer, String> columns) {
        this.name = name;
        this.version = version;
        this.schema = schema;
        this.path = path;
        this.columns = columns;
    }

    /**
     * equals, hashCode and toString share this order, so a new field must be added here to take
     * part in any of them.
     */
    private Object[] values() {
        return new Object[]{this.name, this.version, this.schema, this.path, this.columns};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DatabaseStruct)) {
            return false;
        }
        return StringFormatter.arrayEquals(((DatabaseStruct) obj).values(), values());
    }

    @Override
    public final int hashCode() {
        // The array is passed as the varargs array itself, so the hash covers the five fields
        // rather than the array's identity.
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("XDatabaseStruct:%s,%s,%s,%s,%s", values());
    }
}
