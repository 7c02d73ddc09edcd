/*
 * Gson-mapped pair of an A/B name and a retry count, with equals, hashCode and toString all built
 * from the same two-field array.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class NetworkRetryConfig {
  @SerializedName("ab_name")
  public String abName;

  /**
   * Boxed, so it stays null when the field is absent from the JSON.
   */
  @SerializedName("retry_count")
  public Integer retryCount;

  /**
   * equals, hashCode and toString all read this array, so a field added here takes part in all
   * three at once.
   */
  private Object[] values() {
    return new Object[] {abName, retryCount};
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof NetworkRetryConfig)) {
      return false;
    }
    return StringFormatter.arrayEquals(((NetworkRetryConfig) obj).values(), values());
  }

  @Override
  public final int hashCode() {
    return Objects.hash(values());
  }

  @Override
  public final String toString() {
    return StringFormatter.format2("NetworkRetryConfig:%s,%s", values());
  }
}
