/*
 * Final install result, each carrying the lowercase string that is logged. UNKNOWN is the
 * InstallTaskLog default.
 */
package app.feed;

public enum InstallResultStatus {
    UNKNOWN("unknown"),
    SUCCESS("success"),
    FAIL("fail"),
    CANCEL("cancel");

    public final String value;
    InstallResultStatus(String v) {
        value = v;
    }
}
