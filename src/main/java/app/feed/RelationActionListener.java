/*
 * Callback for relation actions: one method reports a single state change with its label, the
 * other an array of loaded statuses.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.RelationStatus;

public interface RelationActionListener
{
    void onStatusChanged(int state, String label);
    void onStatusesLoaded(RelationStatus[] statuses);
}
