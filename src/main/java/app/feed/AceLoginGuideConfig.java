/*
 * Gson-mapped value object for the login guide setting: whether the guide is enabled and which
 * login types it enables.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class AceLoginGuideConfig {
  @SerializedName("enable_login_guide")
  public Boolean enableLoginGuide;

  @SerializedName("enable_login_types")
  public List<String> enableLoginTypes;

  /**
   * equals, hashCode and toString all read this array, so a field added to the class must be added
   * here too to take part in them.
   */
  private Object[] fieldValues() {
    return new Object[]{
        enableLoginGuide, this.enableLoginTypes
    };
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AceLoginGuideConfig)) {
      return false;
    } else {
      return FormatUtils.arrayEquals(((AceLoginGuideConfig) other).fieldValues(), this.fieldValues());
    }
  }

  @Override
  public final int hashCode() {
    return Objects.hash(this.fieldValues());
  }

  @Override
  public final String toString() {
    return FormatUtils.format2("AceLoginGuideSetting$AceLoginGuideConfig:%s,%s", this.fieldValues());
  }
}
