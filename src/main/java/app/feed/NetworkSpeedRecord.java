/*
 * Single-instance enum holding the last network speed, starting at -1, and a
 * "player_last_network_speed" Keva repo that is opened only when persistence is switched on and is
 * null otherwise.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public enum NetworkSpeedRecord {
   INS;


   public int lastSpeed;
   public final Keva keva;

   private NetworkSpeedRecord() {
      this.lastSpeed = -1;
      this.keva = NetworkSpeedPersistSwitch.enabled?
              KevaImpl.getRepo("player_last_network_speed", 0):
              (Keva)null;
   }
}
