/*
 * Gson-mapped video upload configuration. It carries host names, app key and authorization, slice
 * and retry tuning, timeouts, and network and DNS switches. It also holds separate credentials for
 * the speed test, captions and AI cut, with AuthInfo objects beside several string credentials.
 * SpeedProbeHolder passes this object to the network check when probing speed. toString prints
 * most fields but leaves out enableTTUploaderEvState, userStoreRegion, authorization2 and
 * backupNetworkType, and it prints mainNetworkType inside quotes.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class UploadVideoConfig extends UploadConfigBase {
    /**
     * Only the first four fields carry ConfigKeyAnnotation; every other field is a plain
     * SerializedName mapping.
     */
    @ConfigKeyAnnotation
    @SerializedName("fileHostName")
    public String fileHostName;

    @ConfigKeyAnnotation
    @SerializedName("videoHostName")
    public String videoHostName;

    @ConfigKeyAnnotation
    @SerializedName("appKey")
    public String appKey;

    @ConfigKeyAnnotation
    @SerializedName("authorization")
    public String authorization;

    @SerializedName("sliceTimeout")
    public int sliceTimeout;

    @SerializedName("sliceRetryCount")
    public int sliceRetryCount;

    @SerializedName("sliceSize")
    public int sliceSize;

    @SerializedName("fileRetryCount")
    public int fileRetryCount;

    @SerializedName("maxFailTime")
    public int maxFailTime;

    /**
     * Most switches here are ints read from JSON numbers; only the three fields annotated with
     * enable_tt_uploader_log_callback, enable_tt_uploader_ev_state and
     * enable_client_network_judgement are booleans.
     */
    @SerializedName("enableHttps")
    public int enableHttps;

    @SerializedName("enableExternDNS")
    public int enableExternDNS;

    @SerializedName("aliveMaxFailTime")
    public int aliveMaxFailTime;

    @SerializedName("enableTTNetDNS")
    public int enableTTNetDNS;

    @SerializedName("enablePostMethod")
    public int enablePostMethod;

    @SerializedName("openTimeOut")
    public int openTimeOut;

    @SerializedName("uploadRegion")
    public String uploadRegion;

    @SerializedName("enableExternNet")
    public int enableExternNet;

    @SerializedName("enableQuic")
    public int enableQuic;

    @SerializedName("enableMutitask")
    public int enableMutitask;

    @SerializedName("ttnetConfigValue")
    public int ttnetConfigValue;

    /**
     * These snake_case keys differ from their camelCase field names, so incoming JSON must match
     * the annotation, not the field.
     */
    @SerializedName("enable_tt_uploader_log_callback")
    public boolean enableTTUploaderLogCallback;

    @SerializedName("enable_tt_uploader_ev_state")
    public boolean enableTTUploaderEvState;

    @SerializedName("is_stream_upload_enable")
    public int isStreamUploadEnable;

    @SerializedName("enable_client_network_judgement")
    public boolean enableClientNetworkJudgement;

    @SerializedName("testSpeedAppKey")
    public String testSpeedAppKey;

    @SerializedName("testSpeedAuthorization")
    public String testSpeedAuthorization;

    @SerializedName("captionAppKey")
    public String captionAppKey;

    @SerializedName("captionAuthorization")
    public String captionAuthorization;

    @SerializedName("userStoreRegion")
    public String userStoreRegion;

    @SerializedName("aiCutAuthorization")
    public String aiCutAuthorization;

    @SerializedName("aiCutAppKey")
    public String aiCutAppKey;

    /**
     * Each AuthInfo object sits beside a string credential with a similar key; both forms are
     * parsed independently and neither fills the other.
     */
    @SerializedName("authorization2")
    public AuthInfo authorization2;

    @SerializedName("captionAuthorization2")
    public AuthInfo captionAuthorization2;

    @SerializedName("testSpeedAuthorization2")
    public AuthInfo testSpeedAuthorization2;

    /**
     * The main and backup network types come from upload_-prefixed keys that differ from the field
     * names.
     */
    @SerializedName("upload_main_network_type")
    public int mainNetworkType;

    @SerializedName("upload_backup_network_type")
    public int backupNetworkType;

    /**
     * Gson creates the object through this constructor; keys absent from the JSON leave fields at
     * 0, false or null.
     */
    public UploadVideoConfig() {
    }

    @Override
    public String toString() {
        // Strings are quoted, numbers and booleans are not, and the AuthInfo values appear through
        // their own toString.
        return "UploadVideoConfig{appKey='" + this.appKey + '\'' + ", fileHostName='" + this.fileHostName + '\'' + ", videoHostName='" + this.videoHostName + '\'' + ", sliceTimeout=" + this.sliceTimeout + ", sliceRetryCount=" + this.sliceRetryCount + ", sliceSize=" + this.sliceSize + ", fileRetryCount=" + this.fileRetryCount + ", maxFailTime=" + this.maxFailTime + ", authorization='" + this.authorization + '\'' + ", enableHttps=" + this.enableHttps + ", enableExternDNS=" + this.enableExternDNS + ", aliveMaxFailTime=" + this.aliveMaxFailTime + ", enableTTNetDNS=" + this.enableTTNetDNS + ", enablePostMethod=" + this.enablePostMethod + ", openTimeOut=" + this.openTimeOut + ", uploadRegion='" + this.uploadRegion + '\'' + ", enableExternNet=" + this.enableExternNet + ", enableQuic=" + this.enableQuic + ", enableMutitask=" + this.enableMutitask + ", ttnetConfigValue=" + this.ttnetConfigValue + ", enableTTUploaderLogCallback=" + this.enableTTUploaderLogCallback + ", isStreamUploadEnable=" + this.isStreamUploadEnable + ", enableClientNetworkJudgement=" + this.enableClientNetworkJudgement + ", testSpeedAppKey='" + this.testSpeedAppKey + '\'' + ", testSpeedAuthorization='" + this.testSpeedAuthorization + '\'' + ", captionAppKey='" + this.captionAppKey + '\'' + ", captionAuthorization='" + this.captionAuthorization + '\'' + ", aiCutAuthorization='" + this.aiCutAuthorization + '\'' + ", aiCutAppKey='" + this.aiCutAppKey + '\'' + ", mainNetworkType='" + this.mainNetworkType + '\'' + ", captionAuthorization2='" + this.captionAuthorization2 + '\'' + ", testSpeedAuthorization2='" + this.testSpeedAuthorization2 + '\'' + '}';
    }
}
