/*
 * Declares the upload operations of the creative tools: capability checks, the uploader type, an
 * asynchronous fetch of the UploadAuthKey, and factory methods for image, video, file,
 * network-probing, speed-test and mock uploaders. Five factory methods take an UploadAuthKey, so
 * callers first obtain the key through getAuthKey. The two image factories take an
 * UploadImageConfig instead.
 */
package com.ss.android.ugc.aweme.creativetool.uploader;

import app.feed.ABMockUploader;
import app.feed.UploadRouteProber;
import app.feed.NetworkSpeedTester;
import app.feed.TaskExecutor;
import app.feed.UploadApiFactory;
import app.feed.UploadClient;
import app.feed.UploadImageConfig;
import app.feed.VideoUploadInfo;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

/**
 * 创作工具所用到的上传接口
 */
public interface CreativeToolUploadApi {
    /**
     * Interface fields are implicitly public static final, so this exposes a single shared factory
     * instance to every caller.
     */
    UploadApiFactory Companion = UploadApiFactory.INSTANCE;

    boolean isCanUseUpload();

    boolean isCanPreUpload();

    int getUploaderType();

    /**
     * Returns a task rather than the key itself; callers must wait for its result before calling
     * the factories that need a key.
     */
    TaskExecutor<UploadAuthKey> getAuthKey();

    AbstractImageUploader genImageUploader(UploadImageConfig imgConfig);

    AbstractImageUploader genImageXUploader(UploadImageConfig uploadImgConfig);

    UploadClient genVideoUploader(UploadAuthKey authkey, VideoUploadInfo videoInfo);

    AbstractFileUploader genFileUploader(UploadAuthKey authkey, String caller);

    UploadRouteProber genNetWorkRouter(UploadAuthKey authkey, int networkThresholdValue);

    NetworkSpeedTester genNetWorkSpeedTester(UploadAuthKey authkey);

    ABMockUploader genABMockUploader(UploadAuthKey authkey, String taskId);

}
