package app.feed;

/**
 * Told when the host page resumes.
 */
public interface PageResumeListener {
    void onPageResumed();
}
