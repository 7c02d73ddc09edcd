/*
 * Holds a tag and a page size with value equality. The no-argument constructor passes flags 7,
 * which gives an empty tag and a page size of 20.
 */
package app.feed;

import java.util.Objects;

public final class MaFLoadParams {
  public final String tag;
  public int pageSize;

  public MaFLoadParams() {
    this(null, 0, 7);
  }

  public MaFLoadParams(String tag, int pageSize, int flags) {
    String fTag = tag;
    int fPageSize = pageSize;
    // Bits in flags select the default values
    if ((flags & 2) != 0) fTag = "";
    // Example: flags 4 with pageSize 10 stores 20. Flags 2 alone keeps the given pageSize but
    // discards the tag.
    if ((flags & 4) != 0) fPageSize = 20;
    this.tag = fTag;
    this.pageSize = fPageSize;
  }

  /**
   * The leading constant 0 is identical in every instance, so only tag and pageSize can differ
   * between two arrays.
   */
  private final Object[] toValueArray() {
    return new Object[] {
      Integer.valueOf(0),
      this.tag,
      Integer.valueOf(this.pageSize)
    };
  }

  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MaFLoadParams)) {
      return false;
    }
    Object[] thisArray = this.toValueArray();
    MaFLoadParams otherParams = (MaFLoadParams) other;
    Object[] otherArray = otherParams.toValueArray();
    return FormatUtils.arrayEquals(otherArray, thisArray);
  }

  public final int hashCode() {
    Object[] values = this.toValueArray();
    return Objects.hash(values);
  }

  public final String toString() {
    return FormatUtils.format2(
        "MaFLoadParams:%s,%s,%s", this.toValueArray());
  }
}
