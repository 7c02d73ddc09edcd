package app.feed;

import java.util.List;

/**
 * The Google sign-ins the login lobby offers, as their builders made them.
 */
public final class GoogleLoginConfig {
    public final List<VkSession> providers;

    public GoogleLoginConfig(List<VkSession> providers) {
        this.providers = providers;
    }
}
