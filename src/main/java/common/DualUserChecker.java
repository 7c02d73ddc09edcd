package common;

import android.os.Process;

/** Whether the app runs as a second (cloned or work profile) user of the device. */
public final class DualUserChecker {
    /** Android gives each device user a range of 100000 uids; user 0 is the owner. */
    private static final int PER_USER_RANGE = 100000;

    private DualUserChecker() {
    }

    public static boolean isDualUser() {
        return Process.myUid() / PER_USER_RANGE != 0;
    }
}
