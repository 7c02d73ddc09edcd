/*
 * Immutable event extending PreviewEvent with an enabled flag, a scale and an extra value. The
 * extra value defaults to 0. String form, equality and hash all come from the same values() array.
 */
package app.feed;

import java.util.Objects;

public final class PreviewScaleOp extends PreviewEvent {
  public final boolean enabled;
  public final int scale;
  public final int extra;

  public PreviewScaleOp(boolean enabled, int scale) {
    // The two-argument form sets extra to 0.
    this(enabled, scale, 0);
  }

  public PreviewScaleOp(boolean enabled, int scale, int extra) {
    // Passes a zero byte marker to PreviewEvent.
    super((byte) 0);
    this.enabled = enabled;
    this.scale = scale;
    this.extra = extra;
  }

  private Object[] values() {
    return new Object[]{this.enabled, this.scale, this.extra};
  }

  @Override
  public final String toString() {
    // Labelled VEPreviewScaleOp in string output.
    return FormatUtils.format2("VEPreviewScaleOp:%s,%s,%s", this.values());
  }


  @Override
  public final boolean equals(Object other) {
    if(this == other){
      return true;
    }else{
      // Only another PreviewScaleOp can be equal; all three fields must match element by element.
      return !(other instanceof PreviewScaleOp)
        ? false
        : FormatUtils.arrayEquals(((PreviewScaleOp) other).values(), this.values());
    }
  }

  @Override
  public final int hashCode() {
    // The array itself is the varargs array, so the hash combines the three field values.
    return Objects.hash(this.values());
  }
}
