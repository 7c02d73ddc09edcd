/*
 * A constant false flag plus one lazy value created from IndexedLazyValueTable at class load.
 */
package app.feed;

public final class ZeroRatingFlagsHolder {

  public static final boolean enabled = false;
  public static final LazyFactoryValue keyB = LazyFactory.create(IndexedLazyValueTable.get(253));
}
