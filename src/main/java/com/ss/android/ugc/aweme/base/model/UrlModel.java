package com.ss.android.ugc.aweme.base.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** A picture or media file as the server hands it out: its key (uri), the urls serving it and its size. */
public class UrlModel implements Serializable {
    @SerializedName("uri")
    public String uri;

    @SerializedName("url_list")
    public List<String> urlList;

    @SerializedName("width")
    public int width;

    @SerializedName("height")
    public int height;

    /** The file size in bytes. */
    @SerializedName("data_size")
    public long size;

    /** The key the player caches this media file under (the same "url_key" the Lynx video element reads). */
    @SerializedName("url_key")
    public String urlKey;

    /** The hash of the media file ("file_hash"). */
    @SerializedName("file_hash")
    public String fileHash;

    public String getUri() {
        return uri;
    }

    public List<String> getUrlList() {
        return urlList;
    }
}
