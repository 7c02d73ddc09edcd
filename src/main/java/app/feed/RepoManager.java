package app.feed;

/** Hands out the repo that settings entries outside the registered config keys go to. */
public final class RepoManager {
    public static final RepoManager INSTANCE = new RepoManager();

    public final RepoProvider repoProvider = new RepoProvider();

    private RepoManager() {
    }

    /** Opens the app-log repo on first use. */
    public static final class RepoProvider {
        private volatile ConfigRepo repo;

        public ConfigRepo getRepo() {
            if (repo == null) {
                synchronized (this) {
                    if (repo == null) {
                        repo = new ConfigRepo(AppLogCache.getKeva());
                    }
                }
            }
            return repo;
        }
    }
}
