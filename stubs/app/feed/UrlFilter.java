package app.feed;

import android.os.FileObserver;

import java.io.File;

/**
 * Plain stand-in for the crash server's drop rules: the server sends rules that say which
 * upload paths are to be dropped for a while (a disaster), and crash directories written while a
 * rule matches get the disaster marker. No rules come from the server in this build, so no path
 * matches.
 */
public final class UrlFilter {
    /** Whether the server's rules may rewrite the filter (applyRules); never, with no rules. */
    public static boolean rulesEnabled;

    /** The file the rules are kept in, and the watcher that reloads it on change. */
    public File configFile;
    public FileObserver observer;

    private UrlFilter() {
    }

    /** The rule store of this process: null, since no rules are kept in this build (InitTask skips it). */
    public static UrlFilter getInstance() {
        return null;
    }

    /*
     * What InitTask runs on a rule store: reading the rule file, asking whether any rule is in
     * force, refreshing the rules and applying the server's. With no rules there is nothing to
     * read, refresh or apply, and no rule is in force.
     */

    public void load() {
    }

    public boolean isEnabled() {
        return false;
    }

    public void refresh() {
    }

    public void applyRules() {
    }

    /** Whether a server drop rule matches the host (null: any host) and the upload path. */
    public static boolean matches(String host, String path) {
        return false;
    }
}
