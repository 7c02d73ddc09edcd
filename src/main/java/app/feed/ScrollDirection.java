/*
 * Scroll direction constants, with UP as 1 and DOWN as 2.
 */
package app.feed;

public final class ScrollDirection
{
    public static final int DOWN = 2;
    public static final int UP = 1;
    public static final int[] VALUES = new int[]{ 1, 2 };


    public static int[] values()
    {
        // A clone is returned so callers cannot alter the shared VALUES array.
        return (int[]) VALUES.clone();
    }


    protected ScrollDirection()
    {
    }
}
