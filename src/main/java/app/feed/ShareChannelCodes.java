/*
 * Supplies a fixed short string literal for each StringKeys getter. There is no state and no
 * computation, so every call returns the same value, and the fourteen values are pairwise
 * distinct.
 */
package app.feed;

public final class ShareChannelCodes implements StringKeys {
  @Override
  public final String getKey() {
    return "";
  }

  @Override
  public final String getLabel() {
    return "h";
  }

  @Override
  public final String getHint() {
    return "m";
  }

  @Override
  public final String getIcon() {
    return "v";
  }

  @Override
  public final String getColor() {
    return "br";
  }

  @Override
  public final String getStyle() {
    return "d";
  }

  @Override
  public final String getAction() {
    return "s";
  }

  @Override
  public final String getTarget() {
    return "rc";
  }

  @Override
  public final String getValue() {
    return "rs";
  }

  @Override
  public final String getDefault() {
    return "as";
  }

  @Override
  public final String getPlaceholder() {
    return "pc";
  }

  @Override
  public final String getHelpText() {
    return "mkt";
  }

  /**
   * getErrorText and getSuffix return getHelpText's value with one more letter appended, so a
   * prefix test on the shorter string also matches both longer ones.
   */
  @Override
  public final String getErrorText() {
    return "mktp";
  }

  @Override
  public final String getSuffix() {
    return "mktc";
  }
}
