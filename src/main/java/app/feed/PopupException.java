/*
 * Checked exception that carries the PopupStatus at the time of failure along with its cause.
 */
package app.feed;

public final class PopupException extends Exception
{
    public final PopupStatus status;
    
    public PopupException(final PopupStatus status, final Throwable cause) {
        super(cause);
        this.status = status;
    }
}
