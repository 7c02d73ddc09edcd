/*
 * Saves a last-use value in seconds into a key-value repository private to one user id,
 * overwriting one fixed key on every save.
 */
package app.feed;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class DmLastUseStore {
    public final String userId;
    public final String keyPrefix;
    public final Keva repo;
    public final String keyName;

    public DmLastUseStore(String str) {
        this.userId = str;
        this.keyPrefix = "lastUseDMInSeconds_";
        // The repository name is the prefix followed by the id. String.valueOf turns a null id
        // into the text null, so a null id gets a repository of its own.
        this.repo = KevaImpl.getRepo("lastUseDMInSeconds_".concat(String.valueOf(str)), 0);
        this.keyName = "lastUseDMInSeconds";
    }

    public final void saveLastUseSeconds(int i) {
        this.repo.storeInt(this.keyName, i);
    }
}
