/*
 * Singleton playback tracker for personal_homepage that keeps the base report behaviour.
 */
package app.feed;

public final class PersonalHomepageTab extends PlaybackStateTracker {
    public final static PersonalHomepageTab INSTANCE = new PersonalHomepageTab();

    public PersonalHomepageTab() {
        super("personal_homepage", (byte) 0);
    }
}
