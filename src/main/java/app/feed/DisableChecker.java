package app.feed;

public interface DisableChecker {
    /**
     * Implementations decide the disabled state. The no-op checker always answers false.
     */
    boolean isDisabled();

    /** True while sending is allowed, that is while the checker does not disable it. */
    default boolean check() {
        return !isDisabled();
    }
}
