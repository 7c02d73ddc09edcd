package app.feed;

/**
 * Tells real publishes from pre-publish runs. Types 1 (pre-synthesis) and 4 (pre-upload) are not
 * publish sessions, as in PublishScheduler and PublishSessionManager.addPublishSession.
 */
public final class PublishSessionValidator {
    private PublishSessionValidator() {
    }

    public static boolean isValidSession(int publishType) {
        return publishType != 1 && publishType != 4;
    }
}
