package app.feed;

/**
 * A concrete flag representing a long value backed by {@link PhenotypeFlag}.
 */
public final class LongFlag extends PhenotypeFlag<Long> {

  public LongFlag(FlagConfig config, String name, Long defaultValue) {
    super(config, name, defaultValue, (byte) 0);
  }

  @Override
  public final Long parseValue(Object value) {
    if (value instanceof Long) {
      return (Long) value;
    }
    if (value instanceof String) {
      try {
        // Unparsable strings and other types give null, so the next source or the default is used.
        return Long.parseLong((String) value);
      } catch (NumberFormatException ignored) {
      }
    }
    return null;
  }
}
