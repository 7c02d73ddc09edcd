/*
 * Reads a publish failure probability from settings at construction, defaulting to 0 when unset,
 * logs it, and keeps it in failProbability.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

public final class PublishDebugFailureFactory {
    public final int failProbability;

    public PublishDebugFailureFactory() {
        SettingsManager.getInstance();
        this.failProbability = SettingsManager.getIntValue("publish_debug_mock_failed_randomly", 0);
        CreativeToolLog.debug("PublishLocalDebugFailedTaskFactory", "Init PublishLocalDebugFailedTaskFactory, probability: " + this.failProbability);
    }
}
