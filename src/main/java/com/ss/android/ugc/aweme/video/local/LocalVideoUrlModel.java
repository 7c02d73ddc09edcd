/*
 * A VideoUrlModel for a local video, built from a source id; Gson maps localPath and authorId to
 * local_path and author_id.
 */
package com.ss.android.ugc.aweme.video.local;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.VideoUrlModel;

public final class LocalVideoUrlModel extends VideoUrlModel {
    @SerializedName("local_path")
    public String localPath;
    @SerializedName("author_id")
    public String authorId;

    public LocalVideoUrlModel(String str) {
        this.sourceId = str;
    }
}
