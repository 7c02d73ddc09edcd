/*
 * Immutable value of a visibility flag and a type. Equality, hashing and the text form are all
 * built from the same two-field array.
 */
package app.feed;

import java.util.Objects;

public final class NoticeEvent {
  public final boolean visible;
  public final int type;

  public NoticeEvent(boolean visible, int type) {
    this.visible = visible;
    this.type = type;
  }

  private final Object[] fields() {
    return new Object[]{Boolean.valueOf(this.visible), Integer.valueOf(this.type)};
  }

  @Override
  public final int hashCode() {
    // Hashing the same boxed fields that equals compares keeps equal events at equal hashes.
    return Objects.hash(this.fields());
  }

  @Override
  public final String toString() {
    String formatRes = FormatUtils.format2("NoticeEvent:%s,%s", this.fields());
    return formatRes;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NoticeEvent)) {
      return false;
    }
    return FormatUtils.arrayEquals(((NoticeEvent)other).fields(), this.fields());
  }

}
