package app.feed;

/** The password-form rule that passes for 8 to 20 characters. */
public final class LengthRule implements TextValidator {
    @Override
    public boolean validate(String text) {
        return text.length() >= 8 && text.length() <= 20;
    }
}
