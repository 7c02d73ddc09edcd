/*
 * Callers set fields directly and may append segments before calling build. The built info gets a
 * null model and shares this builder's lists.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable builder for VideoPlayUrlInfo. Fields are public and set directly, and each build() call fills a
 * new VideoPlayUrlInfo.
 */
public final class PlayInfoBuilder {
    public String token, cover, format, subtitle, extra, codec;
    public String playUrl, fallbackUrl;
    public VideoStreamInfo model;
    public String backupUrl;
    public long duration, fileSize;
    public int resolution, bitrate, mediaType;
    public List<String> tags;
    public List<Segment> segments;
    /**
     * remark starts empty; the other strings start null.
     */
    public String remark = "";

    public PlayInfoBuilder() {
    }

    /**
     * Creates the list on first use; each call appends one Segment from media type, start and
     * size, so segments keep call order.
     */
    public final PlayInfoBuilder addSegment(int mediaType, int start, int size) {
        if (this.segments == null) {
            this.segments = new ArrayList();
        }
        this.segments.add(new Segment(mediaType, start, size));
        return this;
    }

    /**
     * Lists are passed by reference, so segments added after build still show up in the returned
     * info.
     */
    public final VideoPlayUrlInfo build() {
        VideoPlayUrlInfo info = new VideoPlayUrlInfo();
        info.mediaType = this.mediaType;
        info.bitrate = this.bitrate;
        info.resolution = this.resolution;
        info.duration = this.duration;
        info.fileSize = this.fileSize;
        info.codec = this.codec;
        info.playUrl = this.playUrl;
        info.token = this.token;
        info.cover = this.cover;
        info.model = null;
        info.backupUrl = this.model;
        info.fallbackUrl = this.backupUrl;
        info.subtitle = this.fallbackUrl;
        info.extra = this.extra;
        info.format = this.format;
        info.segments = this.tags;
        info.segmentList = this.segments;
        info.remark = this.subtitle;
        info.tags = this.remark;
        return info;
    }
}
