/*
 * Immutable pair of a type name and a string value, compared on both fields together. Equal
 * instances hash alike because hashCode covers the same two fields that equals compares.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * 存储值，序列化为 {"type":"...","value":"..."} 结构。
 */
public final class TypedStorageValue {

    /**
     * StorageValueCodec.encode writes the name of a ParamType constant here.
     */
    @SerializedName("type")
    public final String type;
    @SerializedName("value")
    public final String value;

    public TypedStorageValue(String type, String value) {
        this.type = type;
        this.value = value;
    }

    private Object[] toArray() {
        return new Object[]{this.type, this.value};
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypedStorageValue)) {
            return false;
        } else {
            TypedStorageValue otherValue = (TypedStorageValue) other;
            return StringFormatter.arrayEquals(otherValue.toArray(), this.toArray());
        }
    }

    public final int hashCode() {
        return Objects.hash(this.toArray());
    }

    public final String toString() {
        return StringFormatter.format2("StorageValue:%s,%s", this.toArray());
    }
}
