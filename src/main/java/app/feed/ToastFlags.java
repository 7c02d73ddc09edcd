package app.feed;

/**
 * Experiment stage of the save-to-device entry in the editor: 0 off, 1 entry placed first in the
 * menu, 2 entry placed last.
 */
public final class ToastFlags {

    public static int getStage() {
        return ConfigValueReader.readInt("save_to_device_stage", 0, true);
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
