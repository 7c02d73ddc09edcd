package app.feed;

/** The "fill_parent" size keyword: the old name of match_parent, resolved the same way. */
public final class FillParentValue extends DimensionUnit {
    public FillParentValue(String label) {
        super(label, 0, 0, 0, 0);
    }

    @Override
    public final float resolve(CalcLayout layout, int index, int axis, float value, float parentValue) {
        return CalcLayout.matchParentValue.resolve(layout, index, axis, value, parentValue);
    }
}
