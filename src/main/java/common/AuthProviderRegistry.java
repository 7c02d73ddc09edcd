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

    /**
     * Starts a login with the request's provider: the request's listener waits on AuthResultBus
     * under (provider id, 1 = login), and LobbyInvisibleActivity runs the provider's login with the
     * request's extras.
     */
    public static void startRequest(app.feed.NavigationRequest request) {
        AuthResultBus bus = AuthResultBus.getInstance();
        synchronized (bus.listeners) {
            java.util.List<AuthResultListener> waiting =
                    bus.listeners.computeIfAbsent(new ListenerKey<>(request.name, 1), key -> new java.util.ArrayList<>());
            if (!waiting.contains(request.content)) {
                waiting.add(request.content);
            }
        }
        android.content.Intent intent = new android.content.Intent().setClassName(request.activity,
                "com.ss.android.ugc.aweme.mini_lobby.internal.LobbyInvisibleActivity");
        if (request.extras != null) {
            intent.putExtras(request.extras);
        }
        intent.putExtra("provider_id", request.name);
        intent.putExtra("action_type", 1);
        request.activity.startActivity(intent);
    }

    public boolean isPlatformEnabled(String providerId) {
        return providers.containsKey(providerId);
    }
}
