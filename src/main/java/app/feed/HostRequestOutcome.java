/*
 * Request outcomes; ScoredHostDispatcher maps their ordinals minus one to -1, 0 and +1.
 */
package app.feed;

public enum HostRequestOutcome
{
    REQUEST_END_WITH_FAILURE, REQUEST_NOT_USE, REQUEST_END_WITH_SUCCESS;

    private HostRequestOutcome()
    {
    }
}
