/*
 * Hands out Keva repositories by name, opening each one once and reusing it; the shared instance
 * comes from KevaRepoHolder.
 */
package app.feed;

import android.util.ArrayMap;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;

public final class KevaRepoCache {
    public final ArrayMap<String, Keva> repoCache;
    public static final KevaRepoCache instance = KevaRepoHolder.kevaManager;

    public KevaRepoCache() {
        repoCache = new ArrayMap<>(4);
    }

    public final Keva getRepo(String repoName) {
        // Lookup and creation happen under one lock, so two threads asking for the same name get
        // the same repo.
        synchronized (repoCache) {
            Keva repo = repoCache.get(repoName);
            if (repo == null) {
                StringBuilder builder = new StringBuilder();
                builder.append("keva_im_");
                // A name of config opens keva_im_config.
                String fullName = builder.append(repoName).toString();
                repo = KevaImpl.getRepo(fullName, 0);
                repoCache.put(repoName, repo);
            }
            return repo;
        }
    }
}
