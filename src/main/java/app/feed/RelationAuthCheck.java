/*
 * True when relation_auth_type reads nonzero; it defaults to 0, so the result is false when it is
 * unset.
 */
package app.feed;

public final class RelationAuthCheck {
    public static boolean isRelationAuthEnabled() {
        LayeredConfigManager.getInstance();
        return LayeredConfigManager.getInt(true, "relation_auth_type", 0) != 0;
    }
}
