/*
 * Turns ResourceSource values into case numbers 1 to 4; any other source stays 0.
 */
package app.feed;

public final class ResourceSourceSwitchMap {
  public static final int[] $SwitchMap$app$feed$ResourceSource = new int[ResourceSource.values().length];

  static {
    $SwitchMap$app$feed$ResourceSource[ResourceSource.GECKO.ordinal()] = 1;
    $SwitchMap$app$feed$ResourceSource[ResourceSource.BUILTIN.ordinal()] = 2;
    $SwitchMap$app$feed$ResourceSource[ResourceSource.LOCAL_FILE.ordinal()] = 3;
    $SwitchMap$app$feed$ResourceSource[ResourceSource.CDN.ordinal()] = 4;
  }
}
