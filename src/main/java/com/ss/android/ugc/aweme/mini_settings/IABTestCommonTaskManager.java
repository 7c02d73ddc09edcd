/*
 * Declares how A/B test tasks are run by name, started and stopped.
 */
package com.ss.android.ugc.aweme.mini_settings;

public interface IABTestCommonTaskManager {
    void runABTestTask(String taskName);

    void startABTestTasks();

    void stopABTestTasks();
}
