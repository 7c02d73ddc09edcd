/*
 * Presents a BWDLDevice and its advertisement packet as an Endpoint. getDevice returns the
 * device's raw handle when it is a BluetoothDevice. getAdvertisingData XORs the packet bytes with
 * AdvertisingData.SALT, decodes them as UTF-8 and reads comma-separated version, mode, name and
 * size fields.
 */
package app.feed;

import android.bluetooth.BluetoothDevice;

import com.sdk.bwdl.BWDLDevice;

import java.util.List;

import kotlin.text.StringsKt;

public final class BwdlDeviceInfo extends Endpoint {
    public final BWDLDevice device;
    public AdvPacket mAdt;

    public BwdlDeviceInfo(BWDLDevice bwdl_device, AdvPacket adt) {
        this.device = bwdl_device;
        this.mAdt = adt;
    }

    @Override
    public BluetoothDevice getDevice() {
        Object d = this.device.rawDevice;
        // rawDevice is untyped, so anything other than a BluetoothDevice, including null, yields
        // null.
        return d instanceof BluetoothDevice ? (BluetoothDevice) d : null;
    }

    @Override
    public AdvertisingData getAdvertisingData() {
        byte[] data = mAdt.data;
        try {
            data = XorCipher.xorBytes(data, AdvertisingData.SALT);
            List<String> parts = StringsKt.split(
                    new String(data, CharsetHolder.UTF8), new String[]{","}, false, 0
            );
            
            int index = 0, version = 0, mode = 0, size = Integer.MAX_VALUE;
            String name = "";
            // Fields are read by position. A field that fails to parse keeps its default (0 for
            // version and mode), and fields past the fourth are ignored. For example, "3,1,Tab,1"
            // gives version 3, mode 1 and name "Tab".
            for (String s : parts) {
                try {
                    if (index == 0) version = Integer.parseInt(s);
                    else if (index == 1) mode = Integer.parseInt(s);
                    else if (index == 2) name = s;
                    else if (index == 3) size = Integer.parseInt(s);
                } catch (Exception ignored) {
                }
                index += 1;
            }
            // A missing or unparsable fourth field leaves size at MAX_VALUE and rejects the packet
            if (size > 1) {
                return null;
            }
            return new AdvertisingData(version, mode, name, 0, 8);
        } catch (Exception ignored) {
        }

        // Reached when the XOR, the decoding or the split throws.
        return null;
    }
}
