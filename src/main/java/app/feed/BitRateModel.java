package app.feed;

import java.util.List;

/**
 * The bit rate picked for playback: its quality, codec, url key, urls, checksum and size, HDR
 * type and bit, and the play address of the matching original bit rate (null when none matched).
 */
public final class BitRateModel {
    public final int bitRate;
    public final String gearName;
    public final int qualityType;
    public final int isBytevc1;
    public final String urlKey;
    public final List<String> urlList;
    public final String checksum;
    public final int size;
    public final PlayAddressInfo playAddress;
    public final int hdrType;
    public final int hdrBit;

    public BitRateModel(int bitRate, String gearName, int qualityType, int isBytevc1, String urlKey,
            List<String> urlList, String checksum, int size, PlayAddressInfo playAddress, int hdrType,
            int hdrBit) {
        this.bitRate = bitRate;
        this.gearName = gearName;
        this.qualityType = qualityType;
        this.isBytevc1 = isBytevc1;
        this.urlKey = urlKey;
        this.urlList = urlList;
        this.checksum = checksum;
        this.size = size;
        this.playAddress = playAddress;
        this.hdrType = hdrType;
        this.hdrBit = hdrBit;
    }
}
