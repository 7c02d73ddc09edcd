package app.feed;

/**
 * Experiment stage of the save-to-device entry in the editor (creative_save_device): 0 off, 1 entry
 * placed first in the menu, 2 entry placed last.
 */
public final class ToastFlags {

    private static int getStage() {
        return ABTestManager.getInt(true, "creative_save_device", 0);
    }

    public static boolean isStageNonZero() {
        return getStage() != 0;
    }

    public static boolean isSaveEnabled() {
        return isStageNonZero();
    }

    public static boolean isSaveFirst() {
        return getStage() == 1;
    }

    public static boolean isSaveLast() {
        return getStage() == 2;
    }
}
