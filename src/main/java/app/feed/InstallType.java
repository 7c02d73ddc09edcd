/*
 * The two install modes; InstallConfig starts with SILENT as its default.
 */
package app.feed;

public enum InstallType {
    SILENT,
    DIRECT;

    InstallType() {
    }
}
