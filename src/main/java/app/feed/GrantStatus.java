/*
 * Outcome labels carried by PermissionResult for one permission name.
 */
package app.feed;

public enum GrantStatus {
    GRANTED,
    THIS_OPERATION_NOT_PERMITTED,
    DENIED_PERMANENT
}
