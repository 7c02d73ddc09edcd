/*
 * Holds one page of a music list, filled by Gson from the JSON keys named in the annotations, and
 * exposes it through the cursor-paged base class so generic paging code can read the items and
 * decide whether to ask for another page.
 */
package com.ss.android.ugc.aweme.profile.music.model;

import app.feed.CursorPagedResponse;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.music.model.Music;

import java.util.List;

public final class MusicListResponse extends CursorPagedResponse<Music> {
    @SerializedName("has_more")
    public int hasMore;
    @SerializedName("log_pb")
    public LogPbBean logPb;
    @SerializedName("music")
    public List<? extends Music> musicList;

    @Override
    public final List<Music> getDataItem() {
        // Casts the wildcard list to List<Music> to match the base-class signature; it returns
        // null if the JSON had no music key, since Gson leaves the field unset.
        return (List<Music>) this.musicList;
    }

    public final int getHasMore() {
        return this.hasMore;
    }

    @Override
    public final boolean hasMoreData() {
        // Only the value 1 means another page exists; 0, a missing key (the int defaults to 0) or
        // any other number such as 2 ends paging.
        return this.hasMore == 1;
    }

    public final void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public final void setMusicList(List<? extends Music> musicList) {
        this.musicList = musicList;
    }
}
