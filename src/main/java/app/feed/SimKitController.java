/*
 * Accepts an ISimKitConfig and exposes the player manager as a ValueFactory.
 */
package app.feed;

import com.ss.android.ugc.aweme.simkit.ISimKitConfig;

public interface SimKitController {
  void setConfig(ISimKitConfig config);
  ValueFactory getPlayerManager();
}
