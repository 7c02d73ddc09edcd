/*
 * Abstract base that keeps an int code and ignores its marker byte.
 */
package app.feed;

public abstract class PopupCodeBase
{
    public final int code;
    
    public PopupCodeBase(final int code, final byte marker) {
        this.code = code;
    }
}
