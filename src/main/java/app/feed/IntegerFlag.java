/*
 * A flag whose raw value becomes an Integer from an Integer, a Long or a decimal String. Other
 * types and unparsable text give null, so the caller falls back.
 */
package app.feed;

/**
 * A concrete flag representing an integer value backed by {@link PhenotypeFlag}.
 */
public final class IntegerFlag extends PhenotypeFlag<Integer> {

  public IntegerFlag(FlagConfig config, String name, Integer defaultValue) {
    super(config, name, defaultValue, (byte) 0);
  }

  @Override
  public final Integer parseValue(Object value) {
    if (value instanceof Integer) {
      return (Integer) value;
    }
    if (value instanceof Long) {
      long longValue = (Long) value;
      // The narrowing cast keeps only the low 32 bits; for example, 4294967297L becomes 1.
      return (int) longValue;
    }
    if (value instanceof String) {
      try {
        return Integer.parseInt((String) value);
      } catch (NumberFormatException ignored) {
      }
    }
    return null;
  }
}
