package app.feed;

/**
 * Every hook returns false by default; subclasses override only the hooks they need.
 */
public abstract class AgeGateListener {
    public boolean isShown() {
        return false;
    }

    public boolean isShownFor(AgeGateResult ageGateResult) {
        return false;
    }

    public boolean onFailure(AgeGateFailure ageGateFailure) {
        return false;
    }

    public boolean isBlocking() {
        return false;
    }

    /** Called when the gate closes without a result (a quit); does nothing unless overridden. */
    public void dismiss() {
    }

    public boolean onResult(AgeGateResult ageGateResult) {
        return false;
    }
}
