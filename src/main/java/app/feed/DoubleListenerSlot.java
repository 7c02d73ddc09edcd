/*
 * BooleanResult holding an EmittedValueListener<Double>; its protected constructor passes 0 to
 * super.
 */
package app.feed;

public final class DoubleListenerSlot extends BooleanResult<EmittedValueListener<Double>> {
    protected DoubleListenerSlot() {
        super(0);
    }
}
