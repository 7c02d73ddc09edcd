package app.feed;

import java.util.List;

public final class PrivacyEventLists {
    public static int indexOf(List<PrivacyChangeEvent> events, PrivacyChangeEvent event) {
        return events.indexOf(event);
    }

    public static boolean contains(List<PrivacyChangeEvent> events, PrivacyChangeEvent event) {
        return indexOf(events, event) != -1;
    }
}
