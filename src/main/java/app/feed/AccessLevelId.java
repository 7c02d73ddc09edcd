package app.feed;

/**
 * Access levels as the int ids bridge methods report from getId; BridgeRouter reads 1, 2 and 3
 * as PRIVATE, PUBLIC and PROTECT.
 */
public final class AccessLevelId {
    public static final int PRIVATE = 1;
    public static final int PUBLIC = 2;
    public static final int PROTECT = 3;
}
