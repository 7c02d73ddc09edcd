/*
 * Callbacks for one sync: start, ids ready with a code, end, plus the key that identifies the
 * sync.
 */
package app.feed;

import java.util.List;

public interface RelationSyncCallback
{
    String getSyncKey();
    void onIdsReady(int code, List<String> ids);
    void onSyncEnd();
    void onSyncStart();
}
