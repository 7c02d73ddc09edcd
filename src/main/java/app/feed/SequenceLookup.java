/*
 * findValue returns key + 1 for keys 0 to 5, found by scanning for value - 1 == key, so key 2
 * gives 3. Any other key returns 1.
 */
package app.feed;

public final class SequenceLookup {

    public static int findValue(int key) {

        final int[] values = { 1, 2, 3, 4, 5, 6 };
        int index = 0;

        while (index != values.length) {

            int value = values[index];
            if (value == 0) {
                throw null;
            }

            if (value - 1 == key) {
                return value;
            }
            index++;
        }
        return 1;
    }
}
