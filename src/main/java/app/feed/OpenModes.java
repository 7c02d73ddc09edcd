/*
 * Two mode numbers, 1 and 2, held as non-final statics that any code may reassign.
 */
package app.feed;

public final class OpenModes {
    public static int modeOne = 1;
    public static int modeTwo = 2;
}
