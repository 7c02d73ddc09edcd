/*
 * Shared static list of ProgressCallback objects; the ArrayList does no locking of its own.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class ProgressListenerRegistry {
   public static final List<ProgressCallback> listeners = new ArrayList<>();
}
