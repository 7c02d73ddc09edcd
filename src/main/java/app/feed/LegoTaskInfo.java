/*
 * Contract for a start-up task: getStage picks its stage store, targetProcess is a bit mask tested
 * by ProcessGate.matchesProcess, and run receives the app context.
 */
package app.feed;

import android.content.Context;

public interface LegoTaskInfo {
    TaskDependencies getStage();

    String getKey();

    String getName();

    int getThreadType();

    int getPriority();

    void run(Context ctx);

    int targetProcess();
}
