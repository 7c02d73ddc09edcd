package com.ss.android.ugc.aweme.music.model;

import app.feed.MusicModel;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.model.UrlModel;

import java.io.Serializable;

/**
 * A sound as the server sends it with a video or a music list: ids, title, author, album,
 * covers, play url, durations, and the flags for original, commercial and collected sounds.
 */
public class Music implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("id_str")
    public String id_str;
    @SerializedName("title")
    public String musicName;
    @SerializedName("author")
    public String authorName;
    @SerializedName("album")
    public String album;
    @SerializedName("owner_id")
    public String ownerId;
    @SerializedName("sec_uid")
    public String secUid;
    @SerializedName("cover_thumb")
    public UrlModel coverThumb;
    @SerializedName("cover_medium")
    public UrlModel coverMedium;
    /** The picture of the sound's author. */
    @SerializedName("avatar_thumb")
    public UrlModel avatarThumb;
    @SerializedName("play_url")
    public UrlModel playUrl;
    /** Seconds. */
    @SerializedName("duration")
    public int duration;
    @SerializedName("shoot_duration")
    public int shootDuration;
    /** 1 when the current user has collected the sound. */
    @SerializedName("collect_stat")
    public int collectStatus;
    /** How many videos use the sound. */
    @SerializedName("user_count")
    public int userCount;
    @SerializedName("extra")
    public String extra;
    @SerializedName("is_original_sound")
    public boolean isOriginalSound;
    @SerializedName("is_commerce_music")
    public boolean isCommercialMusic;
    @SerializedName("can_not_reuse")
    public boolean canNotReuse;
    /** The server's availability status; 0 means the music may not be used. Available when absent. */
    @SerializedName("status")
    public int musicStatus = 1;
    public transient String requestId;

    /** A label's sound rather than one a user recorded. */
    public boolean isPgc() {
        return !isOriginalSound;
    }

    /** The music model of this sound: it downloads from the play url under the sound's id. */
    public MusicModel convertToMusicModel() {
        MusicModel model = new MusicModel();
        model.cover = playUrl;
        model.payload = String.valueOf(id);
        return model;
    }
}
