/*
 * Base for one verification step bound to a host BaseAccountFragment; each subclass reports
 * through canProceed whether the flow may continue.
 */
package app.feed;

public abstract class VerifyStep {
    public final BaseAccountFragment host;

    public VerifyStep(BaseAccountFragment baseAccountFragment) {
        host = baseAccountFragment;
    }

    public abstract boolean canProceed();
}
