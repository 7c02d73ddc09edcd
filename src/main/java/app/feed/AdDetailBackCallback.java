/*
 * Marks a back navigation by storing "back" in the shared AdStayTracker's awemeId field.
 */
package app.feed;

// 后退时将 AdStayTracker 的 awemeId 设为 "back"。
public final class AdDetailBackCallback implements AdWebErrorCallback {
    public AdStayTracker tracker;

    @Override
    public final void onBack() {
        this.tracker.awemeId = "back";
    }

    public AdDetailBackCallback(AdStayTracker tracker) {
        this.tracker = tracker;
    }
}
