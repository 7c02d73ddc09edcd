/*
 * A response model holding upload configuration. Gson fills it from JSON by the field names shown,
 * and it extends the base response type. It groups video, settings, image, frame, host-cache and
 * two photo-mode configs, plus a long time value. imgConfig and frameUploadConfig are final, and
 * only imgConfig has a getter. Four other configs can be replaced through setters, while
 * cacheStartTime and quicConfig are public and mutable but have no setter.
 */
package com.ss.android.ugc.aweme.creativetool.uploader.model;

import app.feed.HostCacheEntry;
import app.feed.UploadImageConfig;
import app.feed.UploadSettingConfig;
import app.feed.UploadVideoConfig;

import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * 上传AuthKey
 */
public final class UploadAuthKey extends BaseResponse {
    @SerializedName("video_config")
    public UploadVideoConfig videoConfig;

    @SerializedName("settings_config")
    public UploadSettingConfig settingConfig;

    /**
     * Final, so after construction it can only be read, either directly or through getImgConfig.
     */
    @SerializedName("img_config")
    public final UploadImageConfig imgConfig;

    /**
     * Same config type as imgConfig but kept separate under its own JSON name; final as well, with
     * no getter.
     */
    @SerializedName("vframe_config")
    public final UploadImageConfig frameUploadConfig;

    /**
     * A long mapped from the JSON key shown; in this class only the constructor assigns it, and it
     * is read directly by callers.
     */
    @SerializedName("authkey_savelocal_time")
    public long cacheStartTime;

    @SerializedName("quic_config")
    public HostCacheEntry quicConfig;

    @SerializedName("photo_upload_config")
    public UploadImageConfig photoModeUploadConfig;

    @SerializedName("raw_photo_upload_config")
    public UploadImageConfig photoModeRawUploadConfig;

    /**
     * 上传AuthKey
     *
     * @param photoModeUploadConfig 图集模式上传配置
     * @param photoModeRawUploadConfig 图集模式原图上传配置
     */
    public UploadAuthKey(UploadVideoConfig videoConfig, UploadSettingConfig settingConfig,
                         UploadImageConfig imgConfig,
                         UploadImageConfig frameUploadConfig,
                         long cacheStartTime, HostCacheEntry quicConfig,
                         UploadImageConfig photoModeUploadConfig,
                         UploadImageConfig photoModeRawUploadConfig) {
        // Each argument is stored without null checks, so any config may be null and callers must
        // check before use.
        this.videoConfig = videoConfig;
        this.settingConfig = settingConfig;
        this.imgConfig = imgConfig;
        this.frameUploadConfig = frameUploadConfig;
        this.cacheStartTime = cacheStartTime;
        this.quicConfig = quicConfig;
        this.photoModeUploadConfig = photoModeUploadConfig;
        this.photoModeRawUploadConfig = photoModeRawUploadConfig;
    }

    public final UploadImageConfig getImgConfig() {
        return imgConfig;
    }

    /**
     * Setters exist only for the four non-final config fields; each one replaces the reference in
     * place, so every holder of this instance sees the new config.
     */
    public final void setVideoConfig(UploadVideoConfig videoConfig) {
        this.videoConfig = videoConfig;
    }

    public final void setSettingConfig(UploadSettingConfig settingConfig) {
        this.settingConfig = settingConfig;
    }

    public final void setPhotoModeUploadConfig(UploadImageConfig photoModeUploadConfig) {
        this.photoModeUploadConfig = photoModeUploadConfig;
    }

    public final void setPhotoModeRawUploadConfig(UploadImageConfig photoModeRawUploadConfig) {
        this.photoModeRawUploadConfig = photoModeRawUploadConfig;
    }
}
