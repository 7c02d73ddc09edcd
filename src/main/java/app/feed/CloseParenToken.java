package app.feed;

/**
 * Closes a group; the group's value passes through unchanged. A NaN operand gives NaN, so the
 * result stays unknown until it is known.
 */
public final class CloseParenToken extends DimensionUnit {
    public CloseParenToken(String label) {
        super(label, 0, 0, 0, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return value;
    }
}
