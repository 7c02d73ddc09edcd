package com.ss.android.ugc.aweme.feed.model;

import app.feed.DnsResultModel;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * A post's video: its covers, play and download addresses (default, H.264 and ByteVC1), bit
 * rates, size and length in milliseconds.
 */
public class Video implements Serializable {
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;
    @SerializedName("ratio")
    public String ratio;
    @SerializedName("duration")
    public int videoLength;
    @SerializedName("cover")
    public UrlModel cover;
    @SerializedName("origin_cover")
    public UrlModel originCover;
    @SerializedName("play_addr")
    public VideoUrlModel playAddr;
    @SerializedName("play_addr_h264")
    public VideoUrlModel playAddrH264;
    @SerializedName("play_addr_bytevc1")
    public VideoUrlModel playAddrBytevc1;
    @SerializedName("download_addr")
    public VideoUrlModel downloadAddr;
    @SerializedName("misc_download_addrs")
    public String miscDownloadAddrs;
    @SerializedName("bit_rate")
    public List<BitRate> bitRate;
    @SerializedName("meta")
    public String meta;
    @SerializedName("need_set_cookie")
    public boolean needSetCookie;
    public transient Map<String, DnsResultModel> playAddrDnsResult;

    public VideoUrlModel getPlayAddr() {
        return playAddr;
    }

    public VideoUrlModel getPlayAddrH264() {
        return playAddrH264;
    }

    public VideoUrlModel getDownloadAddr() {
        return downloadAddr;
    }

    public UrlModel getOriginCover() {
        return originCover;
    }

    public boolean isNeedSetCookie() {
        return needSetCookie;
    }

    /** Whether the address has a url to play. */
    public boolean checkVideo(UrlModel model) {
        return model != null && model.urlList != null && !model.urlList.isEmpty();
    }
}
