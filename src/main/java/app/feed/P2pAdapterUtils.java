/*
 * Converts Wi-Fi capabilities and a Wi-Fi Direct group to UTF-8 JSON bytes and back so two devices
 * can exchange them, and posts messages to a handler. Writer and reader must share keys: enabled,
 * connected, support_dual_band, supported_5ghz and frequency for capabilities; ssid, psk and freq
 * for a group. Failures differ: the capability methods and groupToBytes wrap JSONException in
 * RuntimeException, while parseP2pConfig prints the trace and returns null.
 */
package app.feed;

import android.net.wifi.p2p.WifiP2pConfig;
import android.net.wifi.p2p.WifiP2pGroup;
import android.os.Handler;
import android.os.Message;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class P2pAdapterUtils {

    // method for converting p2p capabilities
    public static byte[] wifiCapabilitiesToBytes(WifiCapabilities capabilities) {
        // Null input gives null output rather than an empty JSON object.
        if (capabilities == null) return null;
        JSONObject json = new JSONObject();
        try {
            json.put("enabled", capabilities.enabled);
            json.put("connected", capabilities.connected);
            json.put("support_dual_band", capabilities.supportDualBand);
            json.put("supported_5ghz", capabilities.supported5Ghz);
            json.put("frequency", capabilities.frequency);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogFormat.formatLog("P2pAdapter", "convert local device wifi capabilities:\n" + json.toString());
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static WifiCapabilities parseWifiCapabilities(byte[] bytes) {
        WifiCapabilities capabilities = null;
        try {
            // A null array fails here with NullPointerException; text that is not JSON or lacks
            // any of the five keys ends in RuntimeException.
            String capabilitiesString = new String(bytes, StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(capabilitiesString);
            final boolean isEnabled = json.getBoolean("enabled");
            final boolean isConnected = json.getBoolean("connected");
            final boolean isSupportDualBand = json.getBoolean("support_dual_band");
            final boolean isSupported5GHz = json.getBoolean("supported_5ghz");
            final int frequency = json.getInt("frequency");
            WifiCapabilitiesBuilder builder = new WifiCapabilitiesBuilder();
            builder.enabled = isEnabled;
            builder.connected = isConnected;
            builder.supportDualBand = isSupportDualBand;
            builder.supported5Ghz = isSupported5GHz;
            builder.frequency = frequency;
            capabilities = builder.build();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        LogFormat.formatLog("P2pAdapter", "parse peer device wifi capabilities:\n" + capabilities.toString());
        return capabilities;
    }

    public static byte[] groupToBytes(WifiP2pGroup group) {
        if (group == null) return null;
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put drops a key whose value is null, so a group without a name or
            // passphrase yields bytes that parseP2pConfig cannot read and answers with null.
            json.put("ssid", group.getNetworkName());
            json.put("psk", group.getPassphrase());
            json.put("freq", group.getFrequency());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // the passphrase is left out of the log
        LogFormat.formatLog("P2pAdapter", "convert p2pconfig: ssid=" + group.getNetworkName()
                + ", freq=" + group.getFrequency());
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static WifiP2pConfig parseP2pConfig(byte[] bytes) {
        WifiP2pConfig config = null;
        try {
            String configString = new String(bytes, StandardCharsets.UTF_8);
            JSONObject json = new JSONObject(configString);
            String ssid = json.getString("ssid");
            String psk = json.getString("psk");
            int freq = json.getInt("freq");
            // The builder checks its inputs: a name without the DIRECT- prefix or a passphrase
            // outside 8 to 63 characters raises IllegalArgumentException, which the JSONException
            // handler does not catch. The group is not kept as persistent.
            config = new WifiP2pConfig.Builder()
                    .enablePersistentMode(false)
                    .setGroupOperatingFrequency(freq)
                    .setNetworkName(ssid)
                    .setPassphrase(psk)
                    .build();
            LogFormat.formatLog("P2pAdapter", "parse p2pconfig:" + config.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return config;
    }

    public static void sendMessage(Handler handler,int what,Object obj) {
        // Message.obtain sets the handler as the target and sendToTarget queues the message there;
        // a null handler throws at send time.
        Message.obtain(handler,what,obj).sendToTarget();
    }
}
