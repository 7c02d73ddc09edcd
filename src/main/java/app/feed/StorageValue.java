/*
 * A Gson-serialisable pair of a type tag and a string value, with value-based equality and hashing
 * and a StorageValue:type,value text form.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class StorageValue {
  @SerializedName("type")
  public final String type;
  @SerializedName("value")
  public final String value;

  public StorageValue(String type, String value) {
    this.type = type;
    this.value = value;
  }

  private Object[] values() {
    return new Object[]{type, value};
  }

  @Override
  public final boolean equals(final Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj instanceof StorageValue) {
      return FormatUtils.arrayEquals(((StorageValue) obj).values(), this.values());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The array is passed as the varargs array itself, so Objects.hash combines the two fields and
    // equal pairs hash equally.
    return Objects.hash(this.values());
  }

  @Override
  public final String toString() {
    return FormatUtils.format2("StorageValue:%s,%s", this.values());
  }
}
