/*
 * Exposes one shared logger that takes a string and a string map, obtained from
 * CachedTwoArgFunction.getCached.
 */
package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TrackEventHandler {

  public static final
      Function2<String, Map<String, String>, Unit>
  eventLogger = CachedTwoArgFunction.getCached(4);
}
