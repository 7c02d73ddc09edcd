package app.feed;

import com.ss.android.ugc.playerkit.simapicommon.model.SimUrlModel;

import java.util.List;

/**
 * One bitrate (gear) of a video: its quality, codec and HDR kind, and the url model it plays
 * from; the url key, urls, size and checksum are those of that url model.
 */
public class PreloadSpec implements VideoQualityInfo {
    public String gearName;
    public int bitRate;
    public int qualityType;
    public int trackType;
    public int mediaFlag;
    public int isBytevc1;
    public int hdrType;
    public int hdrBit;
    public int bitrateType;
    public int bitrateLevel;
    public long duration;
    public VideoModel urlModel;
    /** The same gear's ByteVC1 address, when there is one. */
    public SimUrlModel playAddrBytevc1;
    public PlayAddressInfo playAddress;

    @Override
    public int isBytevc1() {
        return isBytevc1;
    }

    @Override
    public int getHdrType() {
        return hdrType;
    }

    @Override
    public int getBitrateType() {
        return bitrateType;
    }

    @Override
    public int getSize() {
        return urlModel != null ? (int) urlModel.size : 0;
    }

    @Override
    public int getBitrateLevel() {
        return bitrateLevel;
    }

    @Override
    public String getGearName() {
        return gearName;
    }

    @Override
    public List<String> urlList() {
        return urlModel != null ? urlModel.urlList : null;
    }

    @Override
    public String getUrlKey() {
        return urlModel != null ? urlModel.urlKey : null;
    }

    @Override
    public String getChecksum() {
        return urlModel != null ? urlModel.getFileCheckSum() : null;
    }

    @Override
    public int getQualityType() {
        return qualityType;
    }

    @Override
    public int getHdrBit() {
        return hdrBit;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public int getBitRate() {
        return bitRate;
    }

    public PlayAddressInfo getPlayAddress() {
        return playAddress;
    }
}
