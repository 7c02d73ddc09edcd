/*
 * Declares the POST call that creates an aweme, sending every map entry as a form field and
 * yielding an AwemeResponse task.
 */
package com.ss.android.ugc.aweme.creativetool.publish.createaweme;

import app.feed.AwemeResponse;
import app.feed.FormFieldMap;
import app.feed.PostRequest;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import java.util.Map;

public interface CreateAwemeApi {

    @RequestUrl("/aweme/v1/create/aweme/")
    @PostRequest
    TaskExecutor<AwemeResponse> createAweme(@FormFieldMap Map<String, String> awemeParams);
}
