// Stand-in for Firebase's FirebaseInstanceId. No Firebase service is reachable here, so it hands
// out no real token: every token request fails with SERVICE_NOT_AVAILABLE.
package com.google.firebase.iid;

import app.feed.Task;
import app.feed.TaskCompletionSource;

import java.io.IOException;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /** The instance of the default Firebase app. */
    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The instance id and push token, for the app's default sender id and scope "*". */
    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.trySetException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.task;
    }
}
