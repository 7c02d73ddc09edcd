package com.ss.android.ugc.aweme.feed.model;

import app.feed.VideoQualityInfo;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.util.List;

/**
 * A playable address of a video: its urls, file size (UrlModel's) and the bit rates it is offered at.
 * sourceId is the video's id, createTime when the model was made, and hitBitrate the quality
 * the player picked.
 */
public class VideoUrlModel extends UrlModel {
    @SerializedName("bit_rate")
    public List<BitRate> bitRate;
    public String sourceId;
    public long createTime;
    public transient VideoQualityInfo hitBitrate;

    public List<BitRate> getBitRate() {
        return bitRate;
    }
}
