package app.feed;

/**
 * The camera and editor tools ship in the df_editor dynamic feature. These report whether that
 * module is in; when no such module is registered the tools are part of the base build and count
 * as in.
 */
public final class AabCamChecker {
    public static final String MODULE_NAME = "df_editor";

    private AabCamChecker() {
    }

    /** The df_editor module, or null when the tools are built in. */
    public static EditSession getHostService() {
        return CommandDispatcher.get(MODULE_NAME);
    }

    public static EditSession getService() {
        return getHostService();
    }

    public static boolean isHostServiceReady() {
        EditSession module = getHostService();
        return module == null || module.isReady();
    }

    public static boolean isPostVideoDecoded() {
        return isHostServiceReady();
    }

    public static boolean isDecoded() {
        return isHostServiceReady();
    }

    public static boolean isEnabled() {
        return isHostServiceReady();
    }

    /** 1 when the module is in, 0 otherwise, as event params carry it. */
    public static int getPostVideoFlag() {
        return isHostServiceReady() ? 1 : 0;
    }
}
