package com.ss.android.ugc.aweme.bullet.xbridge.network;

/**
 * Network API behind the JS bridge's request and upload methods; NetworkApiFactory creates it
 * against ApiUrls.BASE_URL. The request handlers hold it; the upload calls (doUpload,
 * doUploadVideo) are not declared yet: their call type is not settled.
 */
public interface XRequestNetworkApi {
}
