package app.feed;

/**
 * What one push-token registration is run with; the registrar and its runnables only carry it to
 * the registration step.
 */
public interface RegistrationParams {
}
