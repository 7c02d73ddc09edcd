/*
 * Entry point that returns a fresh GradientBuilder with nothing set.
 */
package app.feed;

public final class ShapeBuilderFactory
{
    public static GradientBuilder builder() {
        return new GradientBuilder((byte) 0);
    }
}
