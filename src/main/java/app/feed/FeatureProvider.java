/*
 * Refreshes the shared holder and returns its session as a UserFeatureRepo, or null when the
 * flag-gated instance is absent.
 */
package app.feed;

public final class FeatureProvider {
    public static UserFeatureRepo getFeatures() {
        SessionHolder holder = UserFeatureRepo.instance;
        if (holder != null) {
            holder.refresh();
            return (UserFeatureRepo) holder.session;
        }
        return null;
    }
}
