/*
 * Base for the units a CalcLayout value can carry. Each unit holds a label, which toString
 * returns, and four integer settings, and turns a number into a float through resolve.
 */
package app.feed;

public abstract class DimensionUnit {
    public final String label;
    public final int baseSize;
    public final int precision;
    public final int priority;
    public final int order;

    public DimensionUnit(String label, int baseSize, int precision, int priority, int order) {
        this.label = label;
        this.baseSize = baseSize;
        this.precision = precision;
        this.priority = priority;
        this.order = order;
    }

    public abstract float resolve(CalcLayout layout, int index, int axis, float value, float parentValue);

    @Override
    public String toString() {
        return label;
    }
}
