/*
 * Immutable pair of a permission name and its GrantStatus; toString renders it as [name:status],
 * e.g. [android.permission.WRITE_SETTINGS:GRANTED].
 */
package app.feed;

public final class PermissionResult {
    public final String name;
    public final GrantStatus result;

    public PermissionResult(String name, GrantStatus result) {
        this.name = name;
        this.result = result;
    }

    @Override
    public final String toString() {
        return "[" + name + ":" + result + "]";
    }
}
