/*
 * Returns two CREATE TABLE statements, for im_config and im_cursor. Each table has a TEXT key as
 * primary key plus a TEXT data column, and IF NOT EXISTS lets the statements run again on an
 * existing database.
 */
package app.feed;

import java.util.LinkedList;
import java.util.List;

public final class ImConfigSchema {

    public static List<String> getCreateStatements() {
        List<String> statements = (List) new LinkedList();
        String tableName = "im_config";
        String primaryKey = "key";
        String prefix = "CREATE TABLE IF NOT EXISTS ";
        String open = " (";
        String keyType = " TEXT PRIMARY KEY,";
        String dataType = " TEXT );";
        // Produces CREATE TABLE IF NOT EXISTS im_config (key TEXT PRIMARY KEY,data TEXT );
        statements.add(prefix + tableName + open + primaryKey + keyType + "data" + dataType);
        tableName = "im_cursor";
        primaryKey = "key";
        prefix = "CREATE TABLE IF NOT EXISTS ";
        open = " (";
        keyType = " TEXT PRIMARY KEY,";
        dataType = " TEXT );";
        statements.add(prefix + tableName + open + primaryKey + keyType + "data" + dataType);
        return (List)statements;
    }
}
