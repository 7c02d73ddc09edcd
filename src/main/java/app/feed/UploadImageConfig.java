/*
 * Gson-mapped image upload settings: host names, app key, region, retry counts, timeouts, slice
 * size, credentials and socket count, each bound to its JSON key through SerializedName. toString
 * prints most fields but leaves out maxFailTimeEnabled, maxFailTime and socketNumber.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class UploadImageConfig extends UploadConfigBase {
    @SerializedName("fileHostName")
    public String fileHostName;

    @SerializedName("imageHostName")
    public String imageHostName;

    @SerializedName("appKey")
    public String appKey;

    @SerializedName("userStoreRegion")
    public String userStoreRegion;

    @SerializedName("fileRetryCount")
    public int fileRetryCount;

    @SerializedName("rwTimeout")
    public int rwTimeout;

    @SerializedName("sliceSize")
    public int sliceSize;

    @SerializedName("sliceTimeout")
    public int sliceTimeout;

    @SerializedName("sliceRetryCount")
    public int sliceRetryCount;

    @SerializedName("authorization")
    public String authorization;

    @SerializedName("enableHttps")
    public int enableHttps;

    /**
     * The JSON key authorization2 differs from the field name, so the annotation rather than the
     * field name must match incoming data.
     */
    @SerializedName("authorization2")
    public AuthInfo authorizationV2;

    @SerializedName("maxFailTimeEnabled")
    public boolean maxFailTimeEnabled;

    @SerializedName("maxFailTime")
    public int maxFailTime;

    @SerializedName("socketNumber")
    public int socketNumber;

    /**
     * Gson creates the object through this constructor; keys absent from the JSON leave fields at
     * Java defaults of 0, false or null.
     */
    public UploadImageConfig() {
    }

    @Override
    public String toString() {
        return "UploadImageConfig{appKey='" + this.appKey + '\'' + ", fileHostName='" + this.fileHostName + '\'' + ", imageHostName='" + this.imageHostName + '\'' + ", fileRetryCount=" + this.fileRetryCount + ", rwTimeout=" + this.rwTimeout + ", sliceSize=" + this.sliceSize + ", sliceTimeout=" + this.sliceTimeout + ", sliceRetryCount=" + this.sliceRetryCount + ", authorization='" + this.authorization + '\'' + ", enableHttps=" + this.enableHttps + ", userStoreRegion='" + this.userStoreRegion + '\'' + ", authorizationV2=" + this.authorizationV2 + '}';
    }
}
