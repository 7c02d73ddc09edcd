package common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The push notice uploaders registered at launch.
 */
public final class PushNoticeRegistry {
    public static final List<PushNoticeUploader> tasks = new CopyOnWriteArrayList<>();

    private PushNoticeRegistry() {
    }
}
