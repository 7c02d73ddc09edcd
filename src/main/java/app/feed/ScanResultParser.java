package app.feed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

/**
 * Reads a BLE scan result into a DeviceInfo for DiscoveryHandler. A result is valid only when its
 * scan record has the manufacturer data the nearby advertiser sends (id 0xABCC, with the scan
 * response under 0xABCD, as LegacyAdvertiser builds them). The data is the salted AdvertisingData
 * text ("mode,version,name,power", see AdvertisingData.toBytes); its mode becomes the advertising's
 * mode. The timestamp uses the elapsedRealtime clock, which DiscoveryHandler's expiry relies on.
 */
public final class ScanResultParser {
    public static final int MANUFACTURER_ID = 0xABCC;
    public static final int SCAN_RESPONSE_ID = 0xABCD;

    public boolean valid;
    private DeviceInfo deviceInfo;

    public ScanResultParser(Context context, ScanResult result) {
        ScanRecord record = result.getScanRecord();
        BluetoothDevice device = result.getDevice();
        if (record == null || device == null) {
            return;
        }
        byte[] data = record.getManufacturerSpecificData(MANUFACTURER_ID);
        if (data == null || data.length == 0) {
            return;
        }
        byte[] scanResponse = record.getManufacturerSpecificData(SCAN_RESPONSE_ID);

        DeviceInfo info = new DeviceInfo();
        info.address = device.getAddress();
        String name = record.getDeviceName();
        info.name = name != null ? name : "";
        info.timestamp = SystemClock.elapsedRealtime();
        info.deviceType = device.getType();
        info.advPacket = new AdvPacket((short) MANUFACTURER_ID, (byte) 0xFF, data, scanResponse);
        info.packets.add(info.advPacket);
        List<Advertising> advertisings = new ArrayList<>(1);
        advertisings.add(new Advertising(readMode(data)));
        info.advertisings = advertisings;
        this.deviceInfo = info;
        this.valid = true;
    }

    /** The advertise mode, the first field of the salted AdvertisingData text; 0 when unreadable. */
    private static int readMode(byte[] data) {
        try {
            String text = new String(XorCipher.xorBytes(data, AdvertisingData.SALT), CharsetHolder.UTF8);
            List<String> parts = StringsKt.split(text, new String[]{","}, false, 0);
            return parts.isEmpty() ? 0 : Integer.parseInt(parts.get(0));
        } catch (Exception e) {
            return 0;
        }
    }

    /** The device read from the result; null when the result is not valid. */
    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
}
