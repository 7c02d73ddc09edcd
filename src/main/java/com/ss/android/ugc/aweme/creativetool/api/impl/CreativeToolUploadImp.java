/*
 * Builds upload helpers for the creative tools and reports what uploading they support. The file,
 * mock and video factories each check the path with MediaFileChecks and the authorization2 entry
 * of the key's video config. If either check fails they return null; otherwise they return a
 * BuiltInFileUploader with the key applied. Creating an instance points JsonMapUtil.settings at
 * UploadEventReporter, so those events then go to EventAnalytics. The image, route and speed-test
 * factories return null, and getAuthKey hands out a task from UploadAuthKeyTaskProvider.
 */
package com.ss.android.ugc.aweme.creativetool.api.impl;

import app.feed.ABMockUploader;
import app.feed.AuthInfo;
import app.feed.BuiltInFileUploader;
import app.feed.UploadAuthKeyTaskProvider;
import app.feed.JsonMapUtil;
import app.feed.UploadRouteProber;
import app.feed.NetworkSpeedTester;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.MediaFileChecks;
import app.feed.TaskExecutor;
import app.feed.UploadClient;
import app.feed.UploadSession;
import app.feed.UploadImageConfig;
import app.feed.VideoUploadInfo;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractImageUploader;

public final class CreativeToolUploadImp implements CreativeToolUploadApi {
    public CreativeToolUploadImp() {
        // JsonMapUtil.settings is static, so each new instance sets it again to the same reporter
        // object.
        JsonMapUtil.settings = UploadEventReporter.INSTANCE;
    }

    public static CreativeToolUploadApi getInstance() {
        // A registered service wins; the fallback singleton is kept in
        // ProviderFallbackServiceLocator.sUploadInstance and created under the class lock.
        Object service = ProviderFallbackServiceLocator.getService(CreativeToolUploadApi.class, false);
        if (service != null) {
            return (CreativeToolUploadApi) service;
        }
        if (ProviderFallbackServiceLocator.sUploadInstance == null) {
            synchronized (CreativeToolUploadApi.class) {
                if (ProviderFallbackServiceLocator.sUploadInstance == null) {
                    ProviderFallbackServiceLocator.sUploadInstance = new CreativeToolUploadImp();
                }
            }
        }
        return (CreativeToolUploadImp) ProviderFallbackServiceLocator.sUploadInstance;
    }

    @Override
    public final AbstractFileUploader genFileUploader(UploadAuthKey authKey, String filePath) {
        if (!MediaFileChecks.isValidPath(filePath)) {
            return null;
        }
        // authKey and its videoConfig are dereferenced without a check, so a null there throws
        // NullPointerException; a null or unavailable authorization2 gives null instead.
        AuthInfo authInfo = authKey.videoConfig.authorization2;
        if (authInfo == null || !authInfo.isAvailable()) {
            return null;
        }
        BuiltInFileUploader uploader = new BuiltInFileUploader(filePath);
        uploader.applyAuthKey(authKey);
        return uploader;
    }

    @Override
    public final ABMockUploader genABMockUploader(UploadAuthKey authKey, String filePath) {
        if (!MediaFileChecks.isValidPath(filePath)) {
            return null;
        }
        AuthInfo authInfo = authKey.videoConfig.authorization2;
        if (authInfo == null || !authInfo.isAvailable()) {
            return null;
        }
        BuiltInFileUploader uploader = new BuiltInFileUploader(filePath);
        uploader.applyAuthKey(authKey);
        // The session is taken from the uploader's engine after applyAuthKey has run, so the media
        // type below is set on that uploader's own session.
        UploadSession config = uploader.getEngine().task;
        // Mark the mock upload as an "object" upload
        if (!TextUtils.isEmpty("object")
                && (TextUtils.equals("video", "object") || TextUtils.equals("object", "object"))) {
            // With these literals the test above always holds: the string is not empty and equals
            // itself, so mediaType always becomes object.
            config.mediaType = "object";
        }
        return uploader;
    }

    /**
     * This method and the three factories below return null, so callers get no image uploader,
     * route prober or speed tester from this class.
     */
    @Override
    public final AbstractImageUploader genImageUploader(UploadImageConfig config) {
        return null;
    }

    @Override
    public final AbstractImageUploader genImageXUploader(UploadImageConfig config) {
        return null;
    }

    @Override
    public final UploadRouteProber genNetWorkRouter(UploadAuthKey authKey, int count) {
        return null;
    }

    @Override
    public final NetworkSpeedTester genNetWorkSpeedTester(UploadAuthKey authKey) {
        return null;
    }

    @Override
    public final UploadClient genVideoUploader(UploadAuthKey authKey, VideoUploadInfo videoInfo) {
        // Only videoInfo.path is read; it is checked and used like filePath in genFileUploader,
        // and videoInfo itself must not be null.
        if (!MediaFileChecks.isValidPath(videoInfo.path)) {
            return null;
        }
        AuthInfo authInfo = authKey.videoConfig.authorization2;
        if (authInfo == null || !authInfo.isAvailable()) {
            return null;
        }
        BuiltInFileUploader uploader = new BuiltInFileUploader(videoInfo.path);
        uploader.applyAuthKey(authKey);
        return uploader;
    }

    @Override
    public final TaskExecutor<UploadAuthKey> getAuthKey() {
        return UploadAuthKeyTaskProvider.createUploadAuthKeyTask();
    }

    /**
     * These are fixed answers: uploader type 0, pre-upload off and upload on.
     */
    @Override
    public final int getUploaderType() {
        return 0;
    }

    @Override
    public final boolean isCanPreUpload() {
        return false;
    }

    @Override
    public final boolean isCanUseUpload() {
        return true;
    }
}
