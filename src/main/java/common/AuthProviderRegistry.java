package common;

import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The sign-in providers set up in this process, by provider id ("google", "facebook", "vk", ...).
 */
public final class AuthProviderRegistry {
    private static final AuthProviderRegistry INSTANCE = new AuthProviderRegistry();

    private final Map<String, AuthProvider> providers = new ConcurrentHashMap<>();

    public static AuthProviderRegistry getInstance() {
        return INSTANCE;
    }

    /** Sets the provider up and keeps it under its id, replacing any earlier one. */
    public void register(String providerId, AuthProvider provider) {
        provider.initialize();
        providers.put(providerId, provider);
    }

    /** Null when no provider of that id is set up. */
    public AuthProvider getProvider(String providerId) {
        return providers.get(providerId);
    }

    public boolean isPlatformEnabled(String providerId) {
        return providers.containsKey(providerId);
    }
}
