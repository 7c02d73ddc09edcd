/*
 * Gson model for the new music in a replace request: the music id, the volume sent as a string,
 * the time range as a MusicTimeStruct and an integer edit scene. It is compared, hashed and
 * printed field by field.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ReplaceNewMusicInfo {

    @SerializedName("music_id")
    public final String musicId;

    /**
     * ReplaceMusicRequestParams sends "music_volume" as an Integer, but this class sends it as a
     * JSON string.
     */
    @SerializedName("music_volume")
    public final String musicVolume;

    @SerializedName("music_time_range")
    public final MusicTimeStruct musicTimeRange;

    @SerializedName("music_edit_scene")
    public final int musicEditScene;

    public ReplaceNewMusicInfo(String musicId, String musicVolume, MusicTimeStruct musicTimeStruct, int musicEditScene) {
        super();
        this.musicId = musicId;
        this.musicVolume = musicVolume;
        this.musicTimeRange = musicTimeStruct;
        this.musicEditScene = musicEditScene;
    }

    /**
     * musicEditScene is boxed to Integer here, and toString fills its four %s slots in this order.
     */
    private Object[] toObjArray() {
        return new Object[] {this.musicId, this.musicVolume, this.musicTimeRange, this.musicEditScene};
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplaceNewMusicInfo)) {
            return false;
        }
        return FormatUtils.arrayEquals(((ReplaceNewMusicInfo) obj).toObjArray(), toObjArray());
    }

    @Override
    public int hashCode() {
        return Objects.hash(toObjArray());
    }

    @Override
    public String toString() {
        return FormatUtils.format2("ReplaceNewMusicInfo:%s,%s,%s,%s", toObjArray());
    }

}
