/*
 * Empty class; the constructor's byte argument is not used.
 */
package app.feed;

public final class TokenHolder {

    public TokenHolder(byte b) {
    }
}
