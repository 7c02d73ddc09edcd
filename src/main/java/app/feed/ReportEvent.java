/*
 * Immutable report record: name, timestamp, message, code and extras. Equality, hashing and the
 * text form all work from one five-value array built in the same order, so adding a field means
 * updating only getFieldValues.
 */
package app.feed;

import java.util.Map;
import java.util.Objects;

public final class ReportEvent {
  public final long timestamp;
  public final String message;
  public final int code;
  public final String name;
  public final Map<String, Object> extras;
  public ReportEvent(String name, long timestamp, String message, int code, Map<String, Object> extras) {
    this.name = name;
    this.timestamp = timestamp;
    this.message = message;
    this.code = code;
    this.extras = extras;
  }
  // bit 4 of defaultsMask drops the message, bit 8 the code
  public ReportEvent(String name, long timestamp, String message, int code, int defaultsMask) {
    this(name, timestamp, (defaultsMask & 4) != 0 ? null : message, (defaultsMask & 8) != 0 ? 0 : code, null);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ReportEvent)) {
      return false;
    } else {
      // Both sides are compared value by value through their field arrays, so the timestamp and
      // code take part after boxing.
      return StringFormatter.arrayEquals(((ReportEvent) other).getFieldValues(), this.getFieldValues());
    }
  }

  private Object[] getFieldValues() {
    return new Object[] { this.name, this.timestamp, this.message, this.code, this.extras };
  }
  @Override
  public int hashCode() {
    // The array is passed as the varargs array itself, so the hash combines the five values rather
    // than the array's identity.
    return Objects.hash(this.getFieldValues());
  }
  @Override
  public String toString() {
    return StringFormatter.format("SimpleBridgeRegistry$JsbComplete:%s,%s,%s,%s,%s", this.getFieldValues());
  }
}
