/*
 * Hands out two repositories and a default event logger, each read from a holder in
 * UniversalPopupManager2 and cast to the needed type.
 */
package app.feed;

import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2;

public final class PopupManagerProvider {
    public static PopupRepositoryV1 getRepositoryV1() {
        // A holder value of another type makes each of these casts throw ClassCastException.
        return (PopupRepositoryV1) UniversalPopupManager2.apiHolderLazy.getValue();
    }

    public static PopupRepositoryV2 getRepositoryV2() {
        return (PopupRepositoryV2) UniversalPopupManager2.apiHolderLazy2.getValue();
    }

    public static PnsPopupEventLogger getDefaultManager() {
        return (PnsPopupEventLogger) UniversalPopupManager2.serviceLazy.getValue();
    }
}
