// Stand-in for Firebase's InstanceIdResult: the answer to FirebaseInstanceId.getInstanceId().
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
