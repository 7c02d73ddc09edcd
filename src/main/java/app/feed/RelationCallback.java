/*
 * Contract that checks a request's string parameters and passes a result to a
 * FollowStatusCallback.
 */
package app.feed;

import java.util.Map;

public interface RelationCallback
{
    void handleResult(FollowStatusCallback callback);
    boolean validateParams(Map<String, String> params);
}
