package app.feed;

/**
 * One parsed layout expression of a CalcLayout child (an edge, a centre or a size). NaN means a
 * value it depends on is not known yet; the layout asks again in its next pass.
 */
public interface ConstraintAnchor {
    /**
     * Axis 0 is horizontal, 1 vertical; index is the child's position in the layout. The position
     * description names the XML place of the expression, for error messages.
     */
    float resolve(CalcLayout layout, int index, int axis, String positionDescription);
}
