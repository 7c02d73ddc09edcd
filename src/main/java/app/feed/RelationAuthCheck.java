package app.feed;

public final class RelationAuthCheck {
    /**
     * Any non-zero relation_auth_type enables it; an unset value reads as 0.
     */
    public static boolean isRelationAuthEnabled() {
        ConfigManager2.getInstance();
        return ConfigManager2.getInt(true, "relation_auth_type", 0) != 0;
    }
}
