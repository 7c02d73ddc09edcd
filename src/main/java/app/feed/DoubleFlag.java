/*
 * A flag whose raw value becomes a Double: a Double is returned as is, a Float is widened and a
 * String is parsed. Other types, such as Integer, and unparsable text give null, so the caller
 * falls back.
 */
package app.feed;

/**
 * A concrete flag representing a double value backed by {@link PhenotypeFlag}.
 */
public final class DoubleFlag extends PhenotypeFlag<Double> {

  public DoubleFlag(FlagConfig config, String name, Double defaultValue) {
    super(config, name, defaultValue, (byte) 0);
  }

  @Override
  public final Double parseValue(Object value) {
    if (value instanceof Double) {
      return (Double) value;
    }
    if (value instanceof Float) {
      float floatValue = (Float) value;
      return (double) floatValue;
    }
    if (value instanceof String) {
      try {
        // For example, "1.5" gives 1.5, while "abc" throws NumberFormatException, which is caught
        // below so the method returns null.
        return Double.parseDouble((String) value);
      } catch (NumberFormatException ignored) {
      }
    }
    return null;
  }
}
