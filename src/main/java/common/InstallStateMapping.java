package common;

import app.feed.EditStatus;

/**
 * The outcome of a module install by its EditStatus step, indexed by step - 1: 1 for success,
 * 2 for failure, 3 for cancel, 0 for the steps that are not an outcome.
 */
public final class InstallStateMapping {
    public static final int[] table = new int[EditStatus.ON_COMPLETE];

    static {
        table[EditStatus.ON_SUCCESS - 1] = 1;
        table[EditStatus.ON_FAILURE - 1] = 2;
        table[EditStatus.ON_CANCEL - 1] = 3;
    }

    private InstallStateMapping() {
    }
}
