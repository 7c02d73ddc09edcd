/*
 * Three severity levels with int codes 0 to 2, resolved from a code by SeverityCompanion.fromCode.
 */
package app.feed;

public enum Severity {
    MINOR(0),
    MEDIUM(1),
    MAJOR(2);
    
    public static final SeverityCompanion Companion = new SeverityCompanion((byte) 0);
    public final int code;

    private Severity(int code) {
        this.code = code;
    }
}
