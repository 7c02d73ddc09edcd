package app.feed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps one TimeStampRepo per registered repository name, for the time stamp counters. */
public final class BaseTimeStampHelper {
    public static final BaseTimeStampHelper INSTANCE = new BaseTimeStampHelper();

    public final Map<String, TimeStampRepo> repoMap = new ConcurrentHashMap<>();

    private BaseTimeStampHelper() {
    }

    /** Opens the repository on first registration; later calls keep the one already open. */
    public void registerRepo(String repoName) {
        if (!repoMap.containsKey(repoName)) {
            repoMap.putIfAbsent(repoName, new TimeStampRepo(repoName));
        }
    }
}
