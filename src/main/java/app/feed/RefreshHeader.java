/*
 * Contract for a refresh header: callbacks for start, pull, move, release, end and finish, plus
 * its view, primary colors, status and whether it is refreshing.
 */
package app.feed;

import android.view.View;

public interface RefreshHeader extends RefreshBase {
    View getView();

    boolean isRefreshing();

    void onEnd(RefreshState refreshState, int i, int i2);

    int onFinish(RefreshState refreshState, boolean z);

    void onMove(boolean z, float f, int i, int i2, int i3);

    void onPull(float f, int i, int i2);

    void onRelease(RefreshOffset refreshOffset, int i, int i2);

    void onStart(RefreshState refreshState, int i, int i2);

    void setPrimaryColors(int... iArr);

    RefreshStatus getStatus();
}
