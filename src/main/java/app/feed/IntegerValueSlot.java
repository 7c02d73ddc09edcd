/*
 * BooleanResult<Integer> subtype adding a mutable public int value; its protected constructor
 * passes 0 to super.
 */
package app.feed;

public final class IntegerValueSlot extends BooleanResult<Integer> {
    public int value;

    protected IntegerValueSlot() {
        super(0);
    }
}
