package app.feed;

import java.util.LinkedHashSet;

/**
 * The ids of the push messages already shown, so that a message delivered twice shows once. They
 * are saved as one comma-separated string under "notify_message_ids" in the push settings.
 */
public class MessageIdStore {
    public final LinkedHashSet<String> ids = new LinkedHashSet<>();

    /** Replaces the ids with those of a saved comma-separated string; an empty string leaves none. */
    public synchronized void restore(String saved) {
        ids.clear();
        if (saved == null) {
            return;
        }
        for (String id : saved.split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
    }
}
