package app.feed;

import com.bytedance.keva.Keva;

/** Where the recommended-user card keeps its next insert time: the account's store of PrefStore. */
public final class RecCardInsertStore {
    public static Keva getRepo() {
        return PrefStore.getRepo();
    }
}
