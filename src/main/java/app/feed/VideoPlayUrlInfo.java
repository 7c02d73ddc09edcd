package app.feed;

import java.util.List;

/**
 * Play info of one video as PlayInfoBuilder.build fills it: public fields, set directly.
 */
public final class VideoPlayUrlInfo {
    public int mediaType, bitrate, resolution;
    public long duration, fileSize;
    public String codec, playUrl, token, cover;
    // build sets it to null and nothing else writes it.
    public Object model;
    public VideoStreamInfo backupUrl;
    public String fallbackUrl, subtitle, extra, format;
    public List<String> segments;
    public List<Segment> segmentList;
    public String remark, tags;
}
