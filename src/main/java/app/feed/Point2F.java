/*
 * Mutable 2D float point with copy, value and zero constructors and an "(x, y)" text form.
 */
package app.feed;

public class Point2F {
    public float x;
    public float y;

    public Point2F(Point2F source) {
        // A null source leaves the point at (0, 0).
        if (source != null) {
            this.x = source.x;
            this.y = source.y;
        }
    }

    public Point2F(float x2, float y2) {
        this.x = x2;
        this.y = y2;
    }

    public Point2F() {
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("(");
        b.append(this.x);
        b.append(", ");
        b.append(this.y);
        b.append(")");
        return b.toString();
    }
}
