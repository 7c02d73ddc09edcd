/*
 * Derives a tracker key per page and starts that tracker's timing.
 */
package app.feed;

public final class CreationPageUtil {

    public static String buildPageKey(CreationPage page) {
        // e.g. Record gives "creation_record_page".
        return "creation_" + page.pageName;
    }

    public static void startPageTiming(CreationPage page) {
        TrackerFactory.getTracker(buildPageKey(page)).start();
    }
}
