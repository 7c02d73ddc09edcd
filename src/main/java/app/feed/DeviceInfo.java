package app.feed;

import com.sdk.bwdl.BWDLDevice;

import java.util.ArrayList;
import java.util.List;

public final class DeviceInfo {

    /**
     * Starts empty and non-null; the other fields stay null or zero until assigned.
     */
    public List<AdvPacket> packets = new ArrayList<>();

    public String address;

    public BWDLDevice device;

    public AdvPacket advPacket;

    public int retryCount;

    public String name;

    public long timestamp;

    /** The advertisings read from the device's scan record; set by ScanResultParser. */
    public List<Advertising> advertisings;

    /** The Bluetooth type of the device (BluetoothDevice.DEVICE_TYPE_*); set by ScanResultParser. */
    public int deviceType;
}
