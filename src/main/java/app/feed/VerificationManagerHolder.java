/*
 * Holds the VerificationManager built with the byte-argument constructor.
 */
package app.feed;

public final class VerificationManagerHolder {
    public static final VerificationManager instance = new VerificationManager((byte) 0);
}
