package app.feed;

public interface DisableChecker {
    /**
     * Implementations decide the disabled state. The no-op checker always answers false.
     */
    boolean isDisabled();
}
