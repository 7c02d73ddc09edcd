/*
 * Int priority constants from 1 (TOP) to 5 (FLOAT); PopupPriorityComparator puts smaller numbers
 * first. values() returns a copy of VALUES.
 */
package app.feed;

public final class PopupPriority
{
    public static final int TOP = 1;
    public static final int HIGH = 2;
    public static final int NORMAL = 3;
    public static final int LOW = 4;
    public static final int FLOAT = 5;
    public static final int[] VALUES = new int[] { PopupPriority.TOP, PopupPriority.HIGH, PopupPriority.NORMAL, PopupPriority.LOW, PopupPriority.FLOAT };
    
    protected PopupPriority() {
    }
    
    public static int[] values() {
        return PopupPriority.VALUES.clone();
    }
}
