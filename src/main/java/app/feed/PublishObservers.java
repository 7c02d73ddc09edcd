package app.feed;

/** Publish observers shared by callers; DEFAULT is the one tied to a listener's start and stop. */
public final class PublishObservers {
    /** Default observer: takes every publish callback and keeps nothing. */
    public static final ToolLogger DEFAULT = new ToolLogger() {
        @Override
        public void logCode(int i) {
        }

        @Override
        public void logEnd() {
        }

        @Override
        public void logError(String str, Exception exc) {
        }

        @Override
        public void logEvent(String str) {
        }

        @Override
        public void logMessage(String str) {
        }

        @Override
        public void logReport(String str, AwemeResponse response) {
        }

        @Override
        public void logStart() {
        }
    };

    private PublishObservers() {
    }
}
