/*
 * Fluent builder that collects a URL, text fields, a duration and streams, then copies them into a
 * new MediaSource with kind 0.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class MediaSourceBuilder {
    public String url, title;
    public String subtitle, cover;
    public long duration;
    public List<StreamInfo> streams;
    public int size;

    /**
     * Title, subtitle and cover start empty rather than null.
     */
    public MediaSourceBuilder() {
        this.title = "";
        this.subtitle = "";
        this.cover = "";
    }

    public final MediaSourceBuilder addStream(StreamInfo stream) {
        if (this.streams == null) {
            this.streams = new ArrayList<>();
        }
        this.streams.add(stream);
        return this;
    }

    /**
     * The title follows the URL only while it is still empty. On a fresh builder setUrl("a") sets
     * the title to "a", and a later setUrl("b") leaves it as "a".
     */
    public final MediaSourceBuilder setUrl(String value) {
        this.url = value;
        if (TextUtils.isEmpty(this.title)) {
            this.title = value;
        }
        return this;
    }

    public final MediaSource build() {
        MediaSource stream = new MediaSource((byte) 0);
        stream.url = this.url;
        stream.title = this.title;
        stream.duration = this.duration;
        stream.kind = 0;
        if (this.streams == null) {
            this.streams = new ArrayList<>();
        }
        // The built source shares this builder's list, so streams added after build also appear in
        // it.
        stream.streams = this.streams;
        stream.subtitle = this.subtitle;
        stream.cover = this.cover;
        return stream;
    }
}
