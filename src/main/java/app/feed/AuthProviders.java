/*
 * Creates, initializes and registers social login providers for the names "vk" and "facebook".
 * createAuthProvider builds a config through createConfig and hands it to the matching login
 * service. login initializes the result and stores it under its name in the shared
 * AuthProviderRegistry, and getLibSocialAuthProvider reads from that registry, logging in on a
 * miss. Any other name makes createConfig throw, and createAuthProvider rethrows that unchecked,
 * so login and getLibSocialAuthProvider throw as well.
 */
package app.feed;

import com.ss.android.ugc.aweme.facebook.FacebookLoginServiceImpl;
import com.ss.android.ugc.aweme.mini_lobby.auth.AuthProvider;
import com.ss.android.ugc.aweme.vk_api.VkLoginService;
import common.AuthProviderRegistry;

public final class AuthProviders {
    /**
     * createAuthProvider returns null when the VK service is not found, and login then registers
     * nothing.
     */
    public static void login(String providerName) {
        AuthProvider provider = createAuthProvider(providerName);
        if (provider == null) {
            return;
        }
        provider.initialize();
        AuthProviderRegistry.getInstance().register(providerName, provider);
    }

    /**
     * The registered provider of that name, logging it in first when none is registered yet (the
     * check LobbyService makes before its own login calls).
     */
    public static AuthProvider getLibSocialAuthProvider(String providerName) {
        AuthProviderRegistry registry = AuthProviderRegistry.getInstance();
        if (registry.getProvider(providerName) == null) {
            login(providerName);
        }
        // Reads the registry again instead of keeping the created provider, so a login that
        // registered nothing comes back as null.
        return registry.getProvider(providerName);
    }

    /**
     * Each known name gets its own builder with mode 2. A name whose hash matches but whose text
     * differs falls through to the exception, as does any unknown name.
     */
    public static VkSession createConfig(String providerName) throws Exception {
        AuthConfigBuilder builder;
        // 3765 is the hash of "vk", 497130182 the hash of "facebook"
        switch (providerName.hashCode()) {
            case 3765:
                if (providerName.equals("vk")) {
                    builder = new VkAuthConfigBuilder("YOUR_VK_APP_ID");
                    builder.mode = 2;
                    return builder.build();
                }
                break;
            case 497130182:
                if (providerName.equals("facebook")) {
                    builder = new FacebookAuthConfigBuilder("YOUR_FACEBOOK_APP_ID");
                    builder.mode = 2;
                    return builder.build();
                }
                break;
            default:
                break;
        }
        throw new Exception("");
    }

    /**
     * Every failure, including createConfig's exception for unknown names, is rethrown unchecked,
     * so callers get the original throwable without a throws clause.
     */
    public static AuthProvider createAuthProvider(String providerName) {
        try {
            VkSession session = createConfig(providerName);
            switch (providerName.hashCode()) {
                case 3765:
                    if (providerName.equals("vk")) {
                        ServiceManager locator = ServiceManager.getInstance();
                        Object service = null;
                        try {
                            service = locator.getService(VkLoginService.class, false);
                        } catch (Throwable e) {
                            // a failed lookup leaves the service null
                        }
                        // An absent service and a failed lookup both end here as null, which
                        // returns a null provider instead of throwing, unlike the Facebook branch.
                        VkLoginService vkLoginService = (VkLoginService) service;
                        if (vkLoginService != null) {
                            return (AuthProvider) vkLoginService.createProvider(session);
                        }
                        return null;
                    }
                    break;
                case 497130182:
                    if (providerName.equals("facebook")) {
                        return (AuthProvider) FacebookLoginServiceImpl.getInstance().createProvider(session);
                    }
                    break;
                default:
                    break;
            }
            // Mirrors createConfig's fallback for names outside the two handled ones.
            throw new Exception("");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
