/*
 * Returns the shared SpecActPendantManager, created on first access through its lazy holder and
 * cast from the lazy value.
 */
package app.feed;

import com.ss.android.ugc.aweme.specact.pendant.SpecActPendantManager;

public final class PendantManagerHolder {
    public static SpecActPendantManager getPendantManager() {
        return (SpecActPendantManager) SpecActPendantManager.sharedLazy.getValue();
    }
}
