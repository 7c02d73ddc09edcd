/*
 * Serializable config whose single flag Gson reads from the JSON key
 * can_enable_bluetooth_broadcast.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public final class BluetoothBroadcastConfig implements Serializable {
   @SerializedName("can_enable_bluetooth_broadcast")
   public boolean canEnable;
}
