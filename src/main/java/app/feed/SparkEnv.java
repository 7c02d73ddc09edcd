/*
 * Integer constants 1 to 3 for the environments, used in place of an enum.
 */
package app.feed;

public final class SparkEnv {

    public static final int PPE = 1;
    public static final int BOE = 2;
    public static final int PROD = 3;

    public static final int[] values = new int[] {
            PPE,
            BOE,
            PROD,
    };

    public static int[] values() {
        // Returns a copy, so changes made by a caller do not reach the shared array.
        return values.clone();
    }

    protected SparkEnv() {
    }
}
