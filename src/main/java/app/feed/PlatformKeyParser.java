package app.feed;

/** Finds a share platform from the key it is stored and sent under ("whatsapp", "sms"...). */
public final class PlatformKeyParser {
    /** The marker argument keeps this constructor apart; the parser has no state. */
    public PlatformKeyParser(byte marker) {
    }

    /** The platform with this key, or else with this enum name; null for neither. */
    public static SharePlatform parse(String name) {
        SharePlatform byKey = findByValue(name);
        if (byKey != null || name == null) {
            return byKey;
        }
        for (SharePlatform platform : SharePlatform.values()) {
            if (platform.name().equals(name)) {
                return platform;
            }
        }
        return null;
    }

    /** The platform with this key, or null. */
    public static SharePlatform findByValue(String key) {
        for (SharePlatform platform : SharePlatform.values()) {
            if (platform.key.equals(key)) {
                return platform;
            }
        }
        return null;
    }
}
