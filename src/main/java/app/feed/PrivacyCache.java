package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * Privacy changes seen this session, split into those made private and those made public.
 */
public final class PrivacyCache {
    private static final List<PrivacyChangeEvent> PRIVATE_EVENTS = new ArrayList<>();
    private static final List<PrivacyChangeEvent> PUBLIC_EVENTS = new ArrayList<>();

    public static List<PrivacyChangeEvent> privateEvents() {
        return PRIVATE_EVENTS;
    }

    public static List<PrivacyChangeEvent> publicEvents() {
        return PUBLIC_EVENTS;
    }
}
