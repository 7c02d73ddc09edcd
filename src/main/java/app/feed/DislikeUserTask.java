/*
 * Callable singleton that sends one dislike request synchronously through execute() and returns
 * Unit.
 */
package app.feed;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DislikeUserTask<V> implements Callable {
  public static final DislikeUserTask INSTANCE = new DislikeUserTask();

  public final Object call() throws Exception {
    FriendsFeedApi api = FriendsFeedApi.getInstance();

    String uid = "";
    String recTypeIgnore = "";
    int recType = 2;
    // The hint argument is code 1, taken from DislikeType.DISLIKE_FEATURE.
    int hint = DislikeType.DISLIKE_FEATURE.code;
    int ttl = 15;

    api.dislikeUser(recTypeIgnore, uid, recType, hint, ttl).execute();

    return Unit.INSTANCE;
  }
}
