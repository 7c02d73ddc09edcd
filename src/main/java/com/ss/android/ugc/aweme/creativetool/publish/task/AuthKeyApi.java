/*
 * Declares one POST call to the upload authkey path that sends the given map as form fields and
 * returns a task yielding an UploadAuthKey.
 */
package com.ss.android.ugc.aweme.creativetool.publish.task;

import app.feed.FormFieldMap;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;

import java.util.Map;

public interface AuthKeyApi {

    @RequestUrl(value = "/aweme/v1/upload/authkey/")
    @PostRequest
    TaskExecutor<UploadAuthKey> getUploadAuthKeyConfig(@FormFieldMap Map<String, String> params);
}
