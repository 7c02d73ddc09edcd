package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

/**
 * The repository holding "new_user_time": when a new user first reached the home page, in
 * seconds. The feed reads it to tell whether a week has passed since.
 */
public final class NewUserDetectorStore {
    public static final Keva store = KevaImpl.getRepo("new_user_repo", 0);

    private NewUserDetectorStore() {
    }
}
