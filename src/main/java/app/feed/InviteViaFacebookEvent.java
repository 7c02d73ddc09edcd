/*
 * Callable singleton that logs one invite_via event with a fixed enter_from, enter_method and
 * platform, and returns Unit. Every call sends the same three values.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class InviteViaFacebookEvent<V> implements Callable {
  public static final InviteViaFacebookEvent INSTANCE = new InviteViaFacebookEvent();

  public final Object call() {
    Map params = MapUtils.toMap(
        new Pair("enter_from", "find_friends_second_page"),
        new Pair("enter_method", "click"),
        new Pair("platform", "facebook")
    );
    AppLogEventTracker.logMap("invite_via", params);
    return Unit.INSTANCE;
  }
}
