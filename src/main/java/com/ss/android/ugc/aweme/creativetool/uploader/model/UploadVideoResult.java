package com.ss.android.ugc.aweme.creativetool.uploader.model;

import app.feed.ImageGroupModel;

import java.util.List;

/**
 * What an upload ended with: success, the uploaded video's id and cover, the error code and
 * message of a failure, the video size, how the upload ran (in parallel with synthesis, and how long
 * it waited for it), and for photo posts the uploaded images and cover.
 */
public class UploadVideoResult {
    public boolean succ;
    public String videoId;
    public String posterUri;
    public String tosKey;
    public Object extra;
    public int retryCount;
    public long errorCode;
    public String errorMsg;
    public String logId;
    public String encryptionMeta;
    public int width;
    public int height;
    public boolean concurrentUpload;
    public long waitSyntheticTime;
    public List<ImageGroupModel> imageGroup;
    public ImageGroupModel imageCoverModel;

    public UploadVideoResult(boolean succ, String videoId, String posterUri, String tosKey, Object extra,
                             int retryCount, long errorCode, String errorMsg, String logId, String encryptionMeta,
                             int width, int height, boolean concurrentUpload, long waitSyntheticTime,
                             List<ImageGroupModel> imageGroup, ImageGroupModel imageCoverModel) {
        this.succ = succ;
        this.videoId = videoId;
        this.posterUri = posterUri;
        this.tosKey = tosKey;
        this.extra = extra;
        this.retryCount = retryCount;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.logId = logId;
        this.encryptionMeta = encryptionMeta;
        this.width = width;
        this.height = height;
        this.concurrentUpload = concurrentUpload;
        this.waitSyntheticTime = waitSyntheticTime;
        this.imageGroup = imageGroup;
        this.imageCoverModel = imageCoverModel;
    }
}
