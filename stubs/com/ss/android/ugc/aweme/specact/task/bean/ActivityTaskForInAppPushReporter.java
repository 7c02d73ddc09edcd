package com.ss.android.ugc.aweme.specact.task.bean;

import app.feed.TaskExecutor;

import java.io.IOException;

/**
 * Plain stand-in for the server client that tells the server an activity task (one that finishes
 * with an in-app push) is done: the request's address and fields are not part of the project, so
 * no request is sent and every report comes back as a failed task.
 */
public final class ActivityTaskForInAppPushReporter {
    public static final ActivityTaskForInAppPushReporter reporter = new ActivityTaskForInAppPushReporter();

    public TaskExecutor<Object> requestOnTaskFinish(String taskKey) {
        return TaskExecutor.forError(new IOException("task finish report not sent: " + taskKey));
    }
}
