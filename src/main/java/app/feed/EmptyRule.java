package app.feed;

/**
 * The password-form rule that fails while nothing is typed ("Enter a password").
 */
public final class EmptyRule implements TextValidator {
    @Override
    public boolean validate(String text) {
        return text.length() > 0;
    }
}
