/*
 * Gson request body for replacing a post's music: the item id (held in photoId), the original
 * video id, the new music details and an optional volume. Equality, hashing and the formatted
 * string are built from those four fields.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ReplaceMusicRequestParams {

    @SerializedName("item_id")
    public final String photoId;

    @SerializedName("original_vid")
    public final String originalVid;

    @SerializedName("new_music_info")
    public final ReplaceNewMusicInfo musicInfo;

    /**
     * musicVolume is a boxed Integer and may be null; by default Gson leaves null fields out of
     * the JSON.
     */
    @SerializedName("music_volume")
    public final Integer musicVolume;

    public ReplaceMusicRequestParams(String photoId, String originalVid, ReplaceNewMusicInfo musicInfo,
        Integer musicVolume) {
        super();
        this.photoId = photoId;
        this.originalVid = originalVid;
        this.musicInfo = musicInfo;
        this.musicVolume = musicVolume;
    }

    /**
     * The order of these fields sets the order of the four %s slots in toString, and equals
     * compares them in the same order.
     */
    private Object[] toObjArray() {
        return new Object[] {this.photoId, this.originalVid, this.musicInfo, this.musicVolume};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceMusicRequestParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ReplaceMusicRequestParams) obj).toObjArray(), toObjArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(toObjArray());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("ReplaceMusicRequestParams:%s,%s,%s,%s", toObjArray());
    }


}
