/*
 * Unchecked exception carrying BrightnessReader's error bit mask.
 */
package app.feed;

public final class BrightnessException extends RuntimeException {

    public final int flags;

    public BrightnessException(int flags) {
        this.flags = flags;
    }
}
