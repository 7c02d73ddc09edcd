package app.feed;

/** Whether a contact name can be shown in a recommend reason: present and not blank. */
public final class NameValidator {
    private NameValidator() {
    }

    public static boolean isValid(String name) {
        return name != null && !name.trim().isEmpty();
    }
}
