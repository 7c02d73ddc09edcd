/*
 * Declares the POST that attaches an uploaded video frame to an aweme, sending the aweme id, video
 * id and frame URI as encoded query parameters.
 */
package com.ss.android.ugc.aweme.creativetool.publish.extract.video;

import app.feed.EncodedQuery;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public interface FramesUploadApi {

    @PostRequest @RequestUrl("/aweme/v2/aweme/vframe/update/")
    TaskExecutor<BaseResponse> uploadFrame(@EncodedQuery(value = "aweme_id") String awemeId, @EncodedQuery(value = "video_id") String videoId, @EncodedQuery(value = "vframe_uri") String frameUri);
}
