package app.feed;

/**
 * What a profile status card (AdStatusView) is created for, as ICommerceProfileService's
 * getUserProfileCard takes it; DefaultFeedListener is the plain one the inner feed passes.
 */
public interface UserProfileCardRequest {
}
