/*
 * Declares the POST request for editing a video's music. It sends item id, original video id, new
 * music info and original audio track as encoded query parameters and returns a BaseResponse
 * through a TaskExecutor.
 */
package com.ss.android.ugc.aweme.creativetool.edit.replacemusic.api;

import app.feed.EncodedQuery;
import app.feed.LazyFactory;
import app.feed.LazyFactoryValue;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.StringTable;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class ReplaceMusicNetApi {
    /**
     * Lazily created value built from a StringTable entry, so the work happens on first request
     * rather than at class load.
     */
    public static final LazyFactoryValue replaceMusicApi = LazyFactory.create(StringTable.getArray(279));

    public interface ReplaceMusicApi {
        @PostRequest
        @RequestUrl(value = "/tiktok/video/music/edit/v1/")
        TaskExecutor<BaseResponse> replaceMusic(@EncodedQuery(value = "item_id") String str, @EncodedQuery(value = "original_vid") String str2, @EncodedQuery(value = "new_music_info") String str3, @EncodedQuery(value = "original_audio_track") String str4);
    }
}
