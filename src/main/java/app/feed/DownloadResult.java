/*
 * Immutable pair of a status code and a message, mapped from the JSON keys code and msg by Gson
 * annotations, with equality, hashing and text all built from one field array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class DownloadResult {
  @SerializedName("code")
  public final int statusCode;

  @SerializedName("msg")
  public final String message;

  public DownloadResult() {
    // Mask 3 has bit 0 set, so the given 0 is ignored and the result is status 0 with a null
    // message.
    this(0, 3);
  }

  // Bit 0 of the mask selects the default status code.
  public DownloadResult(int statusCode, int mask) {
    this((mask & 1) != 0 ? 0 : statusCode, (String) null);
  }

  public DownloadResult(int statusCode, String message) {
    this.statusCode = statusCode;
    this.message = message;
  }

  private Object[] fieldValues() {
    return new Object[]{statusCode, message};
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (!(o instanceof DownloadResult)) {
      return false;
    } else {
      // Equality is decided on the two field arrays from fieldValues.
      return FormatUtils.arrayEquals(((DownloadResult) o).fieldValues(),
          this.fieldValues());
    }
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.fieldValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format2("AVDownloadResult:%s,%s", this.fieldValues());
  }

}
