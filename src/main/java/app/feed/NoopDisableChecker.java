/*
 * DisableChecker that never disables, so check always allows sending.
 */
package app.feed;

public final class NoopDisableChecker implements DisableChecker {
    public NoopDisableChecker() {
    }

    @Override
    public final boolean isDisabled() {
        return false;
    }
}
