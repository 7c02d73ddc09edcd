/*
 * Turns ContainerType and AccessLevel values into small case numbers, with 0 for any value not
 * assigned. The access table is indexed by the id constant minus one rather than by ordinal.
 */
package app.feed;

public final class RenderTypeSwitchMap {
  public static final int[] $SwitchMap$app$feed$ContainerType = new int[ContainerType.values().length];
  public static final int[] accessLevelMap;

  static {
    $SwitchMap$app$feed$ContainerType[ContainerType.WEB.ordinal()] = 1;
    $SwitchMap$app$feed$ContainerType[ContainerType.LYNX.ordinal()] = 2;
    // AccessLevel values are 1-based ints
    accessLevelMap = new int[AccessLevel.values().length];
    // An id constant outside 1 to AccessLevel.values().length would throw
    // ArrayIndexOutOfBoundsException when the class is initialized.
    accessLevelMap[AccessLevelId.PRIVATE - 1] = 1;
    accessLevelMap[AccessLevelId.PUBLIC - 1] = 2;
    accessLevelMap[AccessLevelId.PROTECT - 1] = 3;
  }
}
