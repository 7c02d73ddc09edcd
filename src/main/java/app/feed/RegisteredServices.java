package app.feed;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The service implementations registered for each interface, kept as one set per interface class.
 * SettingsFetchTask merges the IGeckoRegister implementations found by ServiceLoader into the set
 * already held here and stores it back.
 */
public final class RegisteredServices {
    public static final RegisteredServices instance = new RegisteredServices();

    public final Map<Class, Set> services = new ConcurrentHashMap<>();
}
