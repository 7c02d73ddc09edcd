/*
 * Value event holding a URL and a new-tab flag. Equality, hashing and text compare both, in that
 * order, through `values`.
 */
package app.feed;

import java.util.Objects;

public final class OpenNativeLinkEvent extends PopupBase {
  public final String url;

  public final boolean openInNewTab;

  public OpenNativeLinkEvent(String str, boolean z) {
    super((byte) 0);
    this.url = str;
    this.openInNewTab = z;
  }

  private Object[] values() {
    // The flag is boxed, so it compares and hashes as a `Boolean` alongside the URL.
    return new Object[] {this.url, Boolean.valueOf(this.openInNewTab)};
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OpenNativeLinkEvent)) {
      return false;
    }
    return FormatUtils.arrayEquals(((OpenNativeLinkEvent) obj).values(), values());
  }

  @Override
  public final int hashCode() {
    return Objects.hash(values());
  }

  @Override
  public final String toString() {
    return FormatUtils.format2(
        "UniversalPopupEvent$OpenNativeLink:%s,%s",
        values());
  }
}
