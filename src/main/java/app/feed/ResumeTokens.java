package app.feed;

/**
 * Marker a cancellable continuation hands back from tryResume when the resume won; completeResume
 * expects exactly this object.
 */
public final class ResumeTokens {
    public static final Object RESUME_TOKEN = new Object() {
        @Override
        public String toString() {
            return "RESUME_TOKEN";
        }
    };
}
