/*
 * Kinds of performance monitor, used to look up module configs and to track which monitors hold
 * the shared thread.
 */
package app.feed;

public enum MonitorType
{
    SMOOTH,

    CPU,

    MEMORY,

    PERFORMANCE_BUSINESS;
}
