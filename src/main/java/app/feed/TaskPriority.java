/*
 * Four task priority levels, P0 to P3; PerformanceTask defaults to P1.
 */
package app.feed;

public enum TaskPriority {
    P0,
    P1,
    P2,
    P3
}
