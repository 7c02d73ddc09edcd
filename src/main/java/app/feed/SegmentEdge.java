/*
 * Enumerates two edge constants, START and END, in that order.
 */
package app.feed;

public enum SegmentEdge {
    START,
    END
}
