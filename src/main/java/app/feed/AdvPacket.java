/*
 * Builds one advertising packet from a manufacturer id, an ad type, a payload and an optional scan
 * response, and toBytes lays it out as a five-byte header followed by the payload and then the
 * scan response.
 */
package app.feed;

public final class AdvPacket {

    public short manufacturerId;
    public byte adType;
    public byte[] data;
    public byte[] scanResponseData;
    public byte dataLength;
    public byte totalLength;

    public AdvPacket(short manufacturerId, byte adType, byte[] data, byte[] scanResponseData) {
        this.manufacturerId = manufacturerId;
        this.adType = adType;
        // A null or empty payload is replaced by one zero byte, so data is never null after
        // construction and toBytes can always copy it; dataLength counts the payload plus the ad
        // type byte, giving 2 here.
        if (data == null || data.length <= 0) {
            dataLength = 2;
            this.data = new byte[1];
        } else {
            dataLength = (byte) (data.length + 1);
            this.data = data;
        }
        // Example: a 3-byte payload and a 2-byte scan response give dataLength 4 and totalLength 2
        // + 4 + 1 = 7; with no scan response, totalLength is dataLength + 1 and scanResponseData
        // stays null. Both lengths are bytes, so they keep their true value only while the sum
        // stays at or below 127.
        if (scanResponseData == null || scanResponseData.length <= 0) {
            totalLength = (byte) (dataLength + 1);
        } else {
            this.scanResponseData = scanResponseData;
            totalLength = (byte) (scanResponseData.length + dataLength + 1);
        }
    }

    /**
     * The packet's parts under the names BwdlManager rebuilds it with, in constructor order:
     * the service id is the manufacturer id, the flag the ad type, the version the scan response data.
     */
    public final short getServiceId() {
        return manufacturerId;
    }

    public final byte getFlag() {
        return adType;
    }

    public final byte[] getVersion() {
        return scanResponseData;
    }

    public final byte[] toBytes() {
        byte[] bytes = new byte[totalLength + 3];
        // The array is totalLength + 3 long, 10 for the example above: id low byte then high byte,
        // totalLength, dataLength, ad type, payload at 5..7, scan response at 8..9. Masking with
        // 0xFF drops sign extension, so id 0x1234 gives 0x34 then 0x12.
        bytes[0] = (byte) (manufacturerId & 0xFF);
        bytes[1] = (byte) ((manufacturerId >> 8) & 0xFF);
        bytes[2] = totalLength;
        bytes[3] = dataLength;
        bytes[4] = adType;
        System.arraycopy(data, 0, bytes, 5, data.length);
        if (scanResponseData != null)
            System.arraycopy(scanResponseData, 0, bytes, data.length + 5, scanResponseData.length);
        return bytes;
    }
}
