/*
 * Decides whether the clear-mode popup may appear. Usage counters come from one lazily created
 * ClearModeStorage, and the guide state comes from GuideStorage.
 */
package app.feed;

public final class ClearModePopupGate {
    public static final LazyFactoryValue clearModeStateLazy = LazyFactory.create(StringTable.get(539));
    public static final LazyFactoryValue popupCountLazy = LazyFactory.create(StringTable.get(538));

    public static ClearModeStorage getClearModeState() {
        return (ClearModeStorage) clearModeStateLazy.getValue();
    }

    public static boolean isFeatureDisabled() {
        return !AppSettings2.state.enabled;
    }

    public static int getPopupCount() {
        return ((Number) popupCountLazy.getValue()).intValue();
    }

    /**
     * Returns true only if all of these hold: the user has never used clear mode, there have been
     * fewer than 3 layer showings, the last toast is at least 24 hours old, and the guide is
     * neither disabled nor finished. While lastToastTime is still 0 the time check always passes.
     */
    public static boolean shouldShowClearModePopup() {
        if (getClearModeState().hasUsedClearMode) {
            return false;
        }
        if (getClearModeState().layerTimes < 3) {
            // at most one popup per day
            if (System.currentTimeMillis() - getClearModeState().lastToastTime >= 86400000L && !GuideStorage.isGuideDisabled() && !GuideStorage.isGuideFinished()) {
                return true;
            }
            return false;
        }
        return false;
    }
}
