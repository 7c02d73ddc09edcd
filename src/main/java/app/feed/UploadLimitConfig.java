/*
 * Holds five upload limits for crash and exception reports; each takes its constructor argument
 * when that argument is positive and otherwise keeps a built-in default.
 */
package app.feed;

public final class UploadLimitConfig {
    public int crashLimitAll;
    public int crashLimitIssue;
    public int exceptionAllLimit;
    public int exceptionMsgLimit;
    public int exceptionStackLimit;

    /**
     * Arguments map in order to crashLimitIssue, crashLimitAll, exceptionAllLimit,
     * exceptionMsgLimit and exceptionStackLimit, so (0, 0, 0, 7, 0) changes only exceptionMsgLimit
     * to 7.
     */
    public UploadLimitConfig(int i, int i2, int i3, int i4, int i5) {
        this.crashLimitIssue = 50;
        this.crashLimitAll = 100;
        this.exceptionAllLimit = 100;
        this.exceptionMsgLimit = 5;
        this.exceptionStackLimit = 2;
        if (i > 0) {
            this.crashLimitIssue = i;
        }
        if (i2 > 0) {
            this.crashLimitAll = i2;
        }
        if (i3 > 0) {
            this.exceptionAllLimit = i3;
        }
        if (i4 > 0) {
            this.exceptionMsgLimit = i4;
        }
        if (i5 > 0) {
            this.exceptionStackLimit = i5;
        }
    }

    public final String toString() {
        return "UploadLimitConfig{crashLimitIssue=" + this.crashLimitIssue + ", crashLimitAll=" + this.crashLimitAll + ", exceptionAllLimit=" + this.exceptionAllLimit + ", exceptionMsgLimit=" + this.exceptionMsgLimit + ", exceptionStackLimit=" + this.exceptionStackLimit + ", isNoLimit=false" + '}';
    }
}
