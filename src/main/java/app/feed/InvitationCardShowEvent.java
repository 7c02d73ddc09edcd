/*
 * Callable singleton that logs one invitation_card_show event with three fixed parameters and
 * returns Unit. It takes no input, so every call logs the same map.
 */
package app.feed;

import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public final class InvitationCardShowEvent<V> implements Callable {
  public static final InvitationCardShowEvent INSTANCE = new InvitationCardShowEvent();

  public final Object call() {
    Map params = MapUtils.toMap(
        new Pair("enter_from", "find_friends_second_page"),
        new Pair("platform", "facebook"),
        new Pair("position", "bottom")
    );
    AppLogEventTracker.logMap("invitation_card_show", params);
    return Unit.INSTANCE;
  }
}
