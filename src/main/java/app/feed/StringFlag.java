package app.feed;

/**
 * A concrete flag representing a string value backed by {@link PhenotypeFlag}.
 */
public final class StringFlag extends PhenotypeFlag<String> {

  public StringFlag(FlagConfig config, String name, String defaultValue) {
    super(config, name, defaultValue, (byte) 0);
  }

  @Override
  public final String parseValue(Object value) {
    // Non-string values give null even if convertible, so the fallback chain applies.
    if (value instanceof String) {
      return (String) value;
    }
    return null;
  }
}
