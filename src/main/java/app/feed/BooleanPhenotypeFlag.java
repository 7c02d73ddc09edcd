/*
 * A flag whose raw value becomes a Boolean. parseValue returns null for anything it cannot read,
 * and a null makes PhenotypeFlag.get try the next source or the default.
 */
package app.feed;

/**
 * A concrete flag representing a boolean value backed by {@link PhenotypeFlag}.
 */
public final class BooleanPhenotypeFlag extends PhenotypeFlag<Boolean> {

  public BooleanPhenotypeFlag(FlagConfig config, String name, Boolean defaultValue) {
    super(config, name, defaultValue, (byte) 0);
  }

  @Override
  public final Boolean parseValue(Object value) {
    if (value instanceof Boolean) {
      return (Boolean) value;
    }
    if (value instanceof String) {
      // A String must fully match one of the two patterns; any other text falls through to null.
      if (GservicesConstants.TRUE_PATTERN.matcher((String) value).matches()) {
        return true;
      } else if (GservicesConstants.FALSE_PATTERN.matcher((String) value).matches()) {
        return false;
      }
    }
    return null;
  }
}
