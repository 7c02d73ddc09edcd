/*
 * Gson-mapped upload settings covering client watermark on publish, pre-upload and its encryption
 * mode, software and hardware encode scores, and DNS resolution (version, main and backup types,
 * backup delay, expiry, servers). Snake_case JSON keys map to camelCase fields, and toString lists
 * every field.
 */
package app.feed;

import com.google.gson.annotations.SerializedName;

public class UploadSettingConfig extends UploadConfigBase {
    @SerializedName("publish_close_client_watermark")
    public int publishCloseClientWatermark;

    @SerializedName("enable_pre_upload")
    public int enablePreUpload;

    @SerializedName("pre_upload_encryption_mode")
    public int preUploadEncryptionMode;

    /**
     * Both encode scores are floats, so fractional JSON values keep their precision.
     */
    @SerializedName("sw_encode_score")
    public float swEncodeScore;

    @SerializedName("hw_encode_score")
    public float hwEncodeScore;

    @SerializedName("dns_version")
    public int dnsVersion;

    @SerializedName("dns_main_type")
    public int dnsMainType;

    @SerializedName("dns_back_type")
    public int dnsBackType;

    /**
     * The DNS delay and expiry values are plain ints; no unit is attached in this class.
     */
    @SerializedName("dns_backup_used_delay_time")
    public int dnsBackupUsedDelayTime;

    @SerializedName("dns_expired_time")
    public int dnsExpiredTime;

    @SerializedName("dns_own_server")
    public String dnsOwnServer;

    @SerializedName("dns_google_server")
    public String dnsGoogleServer;

    /**
     * Gson creates the object through this constructor; missing keys leave fields at 0, 0.0, or
     * null.
     */
    public UploadSettingConfig() {
    }

    @Override
    public String toString() {
        return "UploadSettingConfig{publishCloseClientWatermark=" + this.publishCloseClientWatermark + ", enablePreUpload=" + this.enablePreUpload + ", preUploadEncryptionMode=" + this.preUploadEncryptionMode + ", swEncodeScore=" + this.swEncodeScore + ", hwEncodeScore=" + this.hwEncodeScore + ", dnsVersion=" + this.dnsVersion + ", dnsMainType=" + this.dnsMainType + ", dnsBackType=" + this.dnsBackType + ", dnsBackupUsedDelayTime=" + this.dnsBackupUsedDelayTime + ", dnsExpiredTime=" + this.dnsExpiredTime + ", dnsOwnServer='" + this.dnsOwnServer + '\'' + ", dnsGoogleServer='" + this.dnsGoogleServer + '\'' + '}';
    }
}
