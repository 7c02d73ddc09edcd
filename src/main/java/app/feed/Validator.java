package app.feed;

/**
 * Whether a stored device id has the form of the ids DeviceIdentifier writes: at least 13
 * characters (the shortest it accepts), made of hex digits and '-' (a padded random hex number or a
 * UUID).
 */
public final class Validator {
    private Validator() {
    }

    public static boolean isValid(String id) {
        if (id == null || id.length() < 13) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            boolean hex = (c >= '0' && c <= '9') || (c >= 'a' && c <= 'f') || (c >= 'A' && c <= 'F');
            if (!hex && c != '-') {
                return false;
            }
        }
        return true;
    }
}
