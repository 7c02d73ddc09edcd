/*
 * Value event holding the URL. Equality, hashing and text all come from the single-element array
 * returned by `values`.
 */
package app.feed;

import java.util.Objects;

/** 在外部浏览器中打开链接 */
public final class OpenInExternalBrowserEvent extends PopupBase {
  public final String url;

  public OpenInExternalBrowserEvent(String str) {
    super((byte) 0);
    this.url = str;
  }

  private Object[] values() {
    return new Object[] {this.url};
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof OpenInExternalBrowserEvent)) {
      return false;
    }
    return FormatUtils.arrayEquals(((OpenInExternalBrowserEvent) obj).values(), values());
  }

  @Override
  public final int hashCode() {
    // The array is passed as the varargs parameter itself, so the hash equals `Arrays.hashCode` of
    // a one-element array holding the URL.
    return Objects.hash(values());
  }

  @Override
  public final String toString() {
    // The text is the event label followed by the URL, for example a URL of `x` gives a string
    // ending in `:x`.
    return FormatUtils.format2(
        "UniversalPopupEvent$OpenInExternalBrowser:%s",
        values());
  }
}
