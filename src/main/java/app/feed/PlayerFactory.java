/*
 * Supplies a player object: PlayerFlags while PlayerGate reports ready, otherwise a player created
 * through the SimKit service.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.SimKitServiceLocator;

import kotlin.jvm.functions.Function0;

public final class PlayerFactory implements Function0<Object> {

  @Override
  public final Object invoke() {
    if (PlayerGate.isReady()) {
      return new PlayerFlags();
    }
    return SimKitServiceLocator.getService().createPlayer();
  }
}
