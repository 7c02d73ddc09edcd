/*
 * Process-wide map from key to music creation session. A session is created on first lookup and
 * dropped by removeSession.
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class SessionRegistry {

    /**
     * A plain HashMap, with no synchronization here.
     */
    public static final Map<String, MusicCreationSession> sessions = new HashMap();

    public static final void removeSession(String key) {
        sessions.remove(key);
    }

    public static final MusicCreationSession getOrCreateSession(String key) {
        // Repeated calls with the same key return the same instance until that key is removed.
        Object existing = sessions.get(key);
        if (existing == null) {
            CreationMusicData k = new CreationMusicData(key, null);
            MusicCreationSession v = new MusicCreationSession(k);
            sessions.put(key, v);
            existing = v;
        }
        return (MusicCreationSession) existing;
    }
}
