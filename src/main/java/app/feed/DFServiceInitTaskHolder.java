/*
 * Returns the shared DFServiceInitTask, creating it and storing it in the static instance field on
 * the first call that finds the field null.
 */
package app.feed;

import com.ss.android.ugc.aweme.aab.modules.DFServiceInitTask;

public final class DFServiceInitTaskHolder {
    public static DFServiceInitTask getTask() {
        if (DFServiceInitTask.instance == null) {
            DFServiceInitTask.instance = new DFServiceInitTask((byte) 0);
        }
        return DFServiceInitTask.instance;
    }
}
