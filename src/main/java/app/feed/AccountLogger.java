/*
 * Subclasses supply a tag, and log writes each message at level 4 under "AccountAlogHelper-" plus
 * that tag.
 */
package app.feed;

public abstract class AccountLogger {
    public abstract String getTag();

    public final void log(String message) {
        LogcatLogger.log(4, "AccountAlogHelper-" + this.getTag(), message);
    }
}
