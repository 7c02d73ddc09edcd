package app.feed;

import java.util.Map;

/**
 * How a page's database is laid out: the SQL run when it is created, and the SQL run on upgrade,
 * keyed by the version it upgrades to.
 */
public final class DatabaseConfig {
    public final String createSql;
    public final Map<Integer, String> upgradeSql;

    public DatabaseConfig(String createSql, Map<Integer, String> upgradeSql) {
        this.createSql = createSql;
        this.upgradeSql = upgradeSql;
    }
}
