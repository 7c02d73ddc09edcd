/*
 * Lists the user table's columns, each with its column name, its SQL type clause and a ValueType
 * for its value. The type string is the text that follows the name in a column definition, so uid
 * is the primary key and may not be null.
 */
package app.feed;

public enum UserColumn {
    COLUMN_UID("uid", "TEXT PRIMARY KEY NOT NULL", ValueType.String),
    COLUMN_SEC_UID("sec_uid", "TEXT", ValueType.String),
    COLUMN_NICK_NAME("nickname", "TEXT", ValueType.String),
    COLUMN_SIGNATURE("signature", "TEXT", ValueType.String),
    /**
     * avatar_thumb is stored as TEXT while its ValueType is Map.
     */
    COLUMN_AVATAR_THUMB("avatar_thumb", "TEXT", ValueType.Map),
    /**
     * follow_status is NOT NULL with no default, so every insert must supply it, unlike
     * follower_status, which defaults to 0.
     */
    COLUMN_FOLLOW_STATUS("follow_status", "INTEGER NOT NULL", ValueType.Int),
    COLUMN_UNIQUE_ID("unique_id", "TEXT", ValueType.String),
    COLUMN_CUSTOM_VERIFY("custom_verify", "TEXT", ValueType.String),
    COLUMN_ENTERPRISE_VERIFY_REASON("enterprise_verify_reason", "TEXT", ValueType.String),
    COLUMN_VERIFICATION_TYPE("verification_type", "INTEGER", ValueType.Int),
    COLUMN_REMARK_NAME("remark_name", "TEXT", ValueType.String),
    COLUMN_SHORT_ID("short_id", "TEXT", ValueType.String),
    COLUMN_COMMERCE_USER_LEVEL("commerce_user_level", "INTEGER", ValueType.Int),
    COLUMN_USER_FOLLOW_TIME("user_follow_time", "INTEGER", ValueType.Int),
    COLUMN_BLOCK_STATUS("block_status", "INTEGER", ValueType.Int),
    COLUMN_FOLLOWER_STATUS("follower_status", "INTEGER NOT NULL DEFAULT 0", ValueType.Int),
    COLUMN_ACCOUNT_TYPE("account_type", "INTEGER", ValueType.Int),
    COLUMN_CAN_SHARE_MESSAGE("can_share_message", "INTEGER", ValueType.Int),
    COLUMN_SORT_WEIGHT("sort_weight", "TEXT", ValueType.String),
    COLUMN_INITIAL_LETTER("initial_letter", "TEXT", ValueType.String);
    
    public final String key;
    public final String type;
    public final ValueType xType;

    private UserColumn(String key, String type, ValueType xType) {
        this.key   = key;
        this.type  = type;
        this.xType = xType;
    }
}
