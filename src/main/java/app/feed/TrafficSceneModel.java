/*
 * Holds the scene byte totals that SceneCollector fills. Each SceneCollector update adds the same
 * amount to totalTraffic and to exactly one other bucket. Gson accepts each field's full name, and
 * for ten of the twelve fields a short alternate name as well.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class TrafficSceneModel extends TrafficBase {
    @SerializedName(value = "totalTraffic", alternate = "L")
    public long totalTraffic = 0;

    @SerializedName(value = "apiTraffic", alternate = "LB")
    public long apiTraffic = 0;

    @SerializedName(value = "videoTraffic", alternate = "LBL")
    public long videoTraffic = 0;

    @SerializedName(value = "audioTraffic", alternate = "LC")
    public long audioTraffic = 0;

    @SerializedName(value = "pictureTraffic", alternate = "LCC")
    public long pictureTraffic = 0;

    /**
     * Takes JSON or zip bytes whose host contains gecko.
     */
    @SerializedName(value = "geckoDownloadTraffic", alternate = "LCCII")
    public long geckoDownloadTraffic = 0;
    /**
     * Takes zip bytes whose host contains effect but not gecko.
     */
    @SerializedName(value = "effectDownloadTraffic", alternate = "LCI")
    public long effectDownloadTraffic = 0;

    @SerializedName(value = "videoDownloadTraffic", alternate = "LD")
    public long videoDownloadTraffic = 0;

    @SerializedName(value = "videoUploadTraffic", alternate = "LF")
    public long videoUploadTraffic = 0;

    /**
     * livePlayTraffic and videoCacheTraffic have no alternate name, so only their full names are
     * read.
     */
    @SerializedName(value = "livePlayTraffic")
    public long livePlayTraffic = 0;

    /**
     * Takes zip bytes whose host has neither substring, and any mimeType found in none of the
     * sets, including an empty one.
     */
    @SerializedName(value = "unknownTraffic", alternate = "LFF")
    public long unknownTraffic = 0;

    @SerializedName(value = "videoCacheTraffic")
    public long videoCacheTraffic = 0;

    // The parameter only marks this overload; fields keep their defaults.
    public TrafficSceneModel(byte unused) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !TrafficSceneModel.class.equals(obj.getClass())) {
            return false;
        }
        return FormatUtils.arrayEquals(((TrafficSceneModel) obj).fieldValues(), fieldValues());
    }

    /**
     * The array order sets the order of values in toString's twelve placeholders and in equals and
     * hashCode, so a new field needs both an entry here and another %s.
     */
    private Object[] fieldValues() {
        return new Object[]{this.totalTraffic, this.apiTraffic, this.videoTraffic, this.audioTraffic, this.pictureTraffic, this.geckoDownloadTraffic, this.effectDownloadTraffic, this.videoDownloadTraffic, this.videoUploadTraffic, this.livePlayTraffic, this.unknownTraffic, this.videoCacheTraffic};
    }

    @Override
    public final int hashCode() {
        return Objects.hash(fieldValues());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("TrafficSceneModel:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", fieldValues());
    }
}
