/*
 * Tells a play session's listener that playback is about to be prepared, in two steps. First comes
 * a key-only onPreparePlay call; then the shared PlaySessionParams are filled with position,
 * duration, mode and source details before a second call that also passes those params. Kind 0
 * reaches the listener through a weak reference and kind 1 through a direct field; otherwise the
 * sequence is the same.
 */
package lambdas;

import app.feed.PlaySessionParams;
import app.feed.PlaySession;

import com.ss.android.ugc.aweme.player.sdk.api.OnUIPlayListener;

public class PreparePlayRunnable implements Runnable {
  // Selects which of the static tasks run() performs.
  public final int kind;
  public Object player;
  public Object params;
  public long position;
  public long duration;
  public boolean autoPlay;

  public PreparePlayRunnable(PlaySession player, PlaySessionParams params, long position, long duration, boolean autoPlay, int kind) {
    super();
    this.kind = kind;
    this.player = player;
    this.params = params;
    this.position = position;
    this.duration = duration;
    this.autoPlay = autoPlay;
  }

  public static final void notifyListener(PreparePlayRunnable task) {
    // A missing reference or a collected listener means no calls and no change to the params.
    if (((PlaySession) task.player).weakListener != null) {
      OnUIPlayListener listener = ((PlaySession) task.player).weakListener.get();
      if (listener != null) {
        // The key-only call comes before the params are filled in: mode becomes 2 for autoPlay and
        // 3 otherwise, and position fills both position and currentPosition.
        listener.onPreparePlay(((PlaySession) task.player).key);
        ((PlaySessionParams) task.params).position = task.position;
        ((PlaySessionParams) task.params).currentPosition = task.position;
        ((PlaySessionParams) task.params).duration = task.duration;
        ((PlaySessionParams) task.params).mode = task.autoPlay ? 2 : 3;
        ((PlaySessionParams) task.params).flag = false;
        ((PlaySessionParams) task.params).extraFlags = ((PlaySession) task.player).source.sourceFlags;
        ((PlaySessionParams) task.params).extraType = ((PlaySession) task.player).source.sourceType;

        // A listener class with no implementation of the two-argument overload throws
        // AbstractMethodError; it is printed and swallowed, so such listeners get only the
        // key-only call.
        try {
          listener.onPreparePlay(((PlaySession) task.player).key, (PlaySessionParams) task.params);
        } catch (AbstractMethodError e) {
          e.printStackTrace();
        }
      }
    }

    return;
  }

  public static final void notifyCallback(PreparePlayRunnable task) {
    // Same sequence as notifyListener, but the listener is held strongly and only a null field
    // skips it.
    if (((PlaySession) task.player).listener != null) {
      ((PlaySession) task.player).listener.onPreparePlay(((PlaySession) task.player).key);
      ((PlaySessionParams) task.params).position = task.position;
      ((PlaySessionParams) task.params).currentPosition = task.position;
      ((PlaySessionParams) task.params).duration = task.duration;
      ((PlaySessionParams) task.params).mode = task.autoPlay ? 2 : 3;
      ((PlaySessionParams) task.params).flag = false;
      ((PlaySessionParams) task.params).extraFlags = ((PlaySession) task.player).source.sourceFlags;
      ((PlaySessionParams) task.params).extraType = ((PlaySession) task.player).source.sourceType;

      try {
        ((PlaySession) task.player).listener.onPreparePlay(((PlaySession) task.player).key, (PlaySessionParams) task.params);
      } catch (AbstractMethodError e) {
        e.printStackTrace();
      }
    }

    return;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        notifyListener(this);
        return;
      case 1:
        notifyCallback(this);
        return;
      default:
        return;
    }
  }
}
